/*
 * Process-wide map from keys to EffectConfig or EffectGroup values, which ChargeManager reads and
 * updates to track charging. mergeCache lays a new map over the current one while keeping charged
 * state (type 0) for keys it already had; replaceCache swaps the contents wholesale, dropping that
 * state.
 */
package com.megvii.makeup.sdk.effect.builder;

import com.megvii.makeup.sdk.effect.data.EffectGroup;
import com.megvii.makeup.sdk.effect.data.EffectHolder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 用于效果参数 样式组合的上下文
 */
public final class EffectCache {
    
    public static final LinkedHashMap<Object, Object> cache = new LinkedHashMap<>();

    /**
     * 启用参数修改方式
     *
     * @return 下面有关参数的可依次调用
     */
    public static EffectBuilder createBuilder() {
        return new EffectBuilder();
    }

    /**
     * 使用参数获取方式
     * 
     * @return 下面的可依次调用
     */
    public static EffectHolder createParamHolder() {
        return new EffectHolder();
    }

    /**
     * 获取Effect Cache
     * 
     * @return 参数修改过的缓存
     */
    public static final LinkedHashMap<?, ?> getCache() {
        return cache;
    }

    /**
     * Example: cache holds A with type 0 and testCache holds A with type 1; the incoming config
     * becomes 0 before putAll overwrites A. EffectGroup values skip this check, and every key must
     * be a String.
     */
    public static final void mergeCache(LinkedHashMap<Object, Object> testCache) {
        if (cache.size() > 0) {
            for (Map.Entry<Object, Object> entry : testCache.entrySet()) {
                final String key = (String) entry.getKey();
                Object value = entry.getValue();
                if (value instanceof EffectGroup) continue;

                EffectConfig conf = (EffectConfig) value;
                if (cache.containsKey(key) && ((EffectConfig) cache.get(key)).type == 0) conf.type = 0;
            }
        }

        cache.putAll(testCache);
    }

    public static final void replaceCache(LinkedHashMap<Object, Object> testCache) {
        // The size check only skips clearing a map that is already empty.
        if (cache.size() > 0) cache.clear();
        cache.putAll(testCache);
    }

    /**
     * The cast is unchecked, so a wrong T fails with ClassCastException where the result is
     * assigned.
     */
    public static final <T> T getCached(Object cacheKey) {
        return (T) cache.get(cacheKey);
    }
}
