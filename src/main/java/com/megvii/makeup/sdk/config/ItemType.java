/*
 * Makeup product categories; ThemeParser maps product_type strings onto them and falls back to
 * LIPS.
 */
package com.megvii.makeup.sdk.config;

/**
 * 商品类型
 */
public enum ItemType {
    
    LIPS,
    
    EYESHADOW,
    
    BLUSHER,
    
    EYEBROW,
    
    SHADING,

    COSMETIC_LENSES,

    FOUNDATION
}
