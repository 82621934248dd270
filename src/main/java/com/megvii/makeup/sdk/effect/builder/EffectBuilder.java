/*
 * Fluent setter chain that fills one EffectConfig: each setter writes one field and returns the
 * builder, and the caller reads the finished result from config. EffectCache.createBuilder hands
 * out new instances.
 */
package com.megvii.makeup.sdk.effect.builder;

import java.util.LinkedHashMap;

public final class EffectBuilder {

    /**
     * Static, so one map is shared by all builders.
     */
    private static final LinkedHashMap<Object, Object> cacheMap = new LinkedHashMap<>();

    public EffectConfig config = new EffectConfig();

    public EffectBuilder() {
        // Every new builder empties the shared map.
        cacheMap.clear();
    }

    public final EffectBuilder setName(String name) {
        config.name = name;
        return this;
    }

    public final EffectBuilder enable() {
        // Type 1 is not the charged marker 0, so ChargeManager.submitCharge takes the request path
        // for this effect.
        config.type = 1;
        return this;
    }

    public final EffectBuilder setLevel(int level) {
        config.level = level;
        return this;
    }

    public final EffectBuilder setStrength(float strength) {
        config.strength = strength;
        return this;
    }

    public final EffectBuilder setMatrix(int[][] matrix) {
        config.matrix = matrix;
        return this;
    }

    public final EffectBuilder setLayer(int layer) {
        config.layer = layer;
        return this;
    }

    public final EffectBuilder setSmoothness(float smoothness) {
        config.smoothness = smoothness;
        return this;
    }

    public final EffectBuilder setSharpness(float sharpness) {
        config.sharpness = sharpness;
        return this;
    }

    public final EffectBuilder setTint(float tint) {
        config.tint = tint;
        return this;
    }

    public final EffectBuilder setOrder(int order) {
        config.order = order;
        return this;
    }
}
