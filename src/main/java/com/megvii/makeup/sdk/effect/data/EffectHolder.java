/*
 * Holds one fresh EffectParam; EffectCache.createParamHolder creates it.
 */
package com.megvii.makeup.sdk.effect.data;

public final class EffectHolder {

    public EffectParam param = new EffectParam();
}
