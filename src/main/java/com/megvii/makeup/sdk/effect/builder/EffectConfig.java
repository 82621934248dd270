/*
 * Mutable parameter set for one effect, stored in EffectCache under its key.
 */
package com.megvii.makeup.sdk.effect.builder;

/**
 * 当前效果参数对象
 *
 */
public final class EffectConfig {

    /**
     * 0 means charged: submitCharge then only stores a record. EffectBuilder.enable sets 1;
     * success callbacks set 0.
     */
    public int type;

    public String name;

    public int    level;
    
    public int    index;

    public String label;
    
    public float  strength;
    
    public float  offset;
    
    public float  ratio;
    
    public float  radius;
    
    public float  tint;
    
    public float  contrast;
    
    public float  saturation;
    
    public float  brightness;
    
    public float  sharpness;
    
    public float  smoothness;
    
    public float  gamma;
    
    public float  alpha;
    
    public float  weight;
    
    public String texturePath;
    
    public int[][]  matrix;
    
    public int      layer;
    
    public int      order;

    public int      blendMode;

    public int      size;
    
    public int[]    values;
}
