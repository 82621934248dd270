package com.megvii.makeup.sdk.effect.data;

/**
 * 效果参数
 */
public final class EffectParam {
    
    /**
     * Used as the EffectCache key of this item's EffectConfig.
     */
    public String text;
    
    /** 1-based template shape. */
    public int shape;
    
    /** How many colours colorList names. */
    public int colorCount;

    /** The makeup level (a MakeupType value). */
    public int type;
    
    public String colorList;
    
    public float strength;
}
