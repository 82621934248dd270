/*
 * Group of effect params; ChargeManager zeroes count and looks up each item's text in EffectCache.
 */
package com.megvii.makeup.sdk.effect.data;

import java.util.List;

public final class EffectGroup {
    
    public String groupId;
    
    public int count;

    public List<EffectParam>  items;

    public int[]              colors;
}
