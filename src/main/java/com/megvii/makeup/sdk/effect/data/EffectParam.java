package com.megvii.makeup.sdk.effect.data;

/**
 * 效果参数
 */
public final class EffectParam {
    
    /**
     * Used as the EffectCache key of this item's EffectConfig.
     */
    public String text;
    
    public int width;
    
    public int height;

    public int mode;
    
    public String path;
    
    public float strength;
}
