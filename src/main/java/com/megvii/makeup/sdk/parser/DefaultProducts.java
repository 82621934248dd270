/*
 * Supplies the two built-in foundations both as render configs and as catalogue items. The two
 * configs differ only in name and in their single colour row. The items reuse the same ids, so the
 * items UserConfigParser adds match the map keys ColorConfigParser adds.
 */
package com.megvii.makeup.sdk.parser;

import com.megvii.makeup.sdk.effect.MakeupType;
import com.megvii.makeup.sdk.config.Item;
import com.megvii.makeup.sdk.effect.builder.EffectCache;
import com.megvii.makeup.sdk.effect.builder.EffectConfig;

public final class DefaultProducts {
    public static EffectConfig defaultFoundationOne() {
        // Each call runs a new EffectCache.createBuilder() chain. Both defaults share sharpness
        // 0.4, tint 0.75 and strength 0.4, with smoothness, layer and order all 0.
        return EffectCache.createBuilder()
                .enable()
                .setLevel(MakeupType.FOUNDATION)
                .setName("qQAFyQDF-IQJF-LyQI-JFLC-JHThPDtlmH4k")
                .setMatrix(new int[][]{{250, 205, 183}})
                .setSmoothness(0f)
                .setLayer(0)
                .setSharpness(0.4f)
                .setTint(0.75f)
                .setOrder(0)
                .setStrength(0.4f)
                .config;
    }

    public static EffectConfig defaultFoundationTwo() {
        return  EffectCache.createBuilder()
                .enable()
                .setLevel(MakeupType.FOUNDATION)
                .setName("qQAJHThP-Dtlm-H4ko-dpmP-HtBrlMtJlHe9")
                .setMatrix(new int[][]{{246, 211, 181}})
                .setSmoothness(0f)
                .setLayer(0)
                .setSharpness(0.4f)
                .setTint(0.75f)
                .setOrder(0)
                .setStrength(0.4f)
                .config;
    }

    public static Item createTestItemOne() {
        Item item = new Item();
        // This id must equal defaultFoundationOne's name for the item to match its config.
        item.setId("qQAFyQDF-IQJF-LyQI-JFLC-JHThPDtlmH4k");
        item.setName("试用粉底1");
        return item ;
    }

    public static Item createTestItemTwo() {
        Item item = new Item();
        item.setId("qQAJHThP-Dtlm-H4ko-dpmP-HtBrlMtJlHe9");
        item.setName("试用粉底2");
        return item ;
    }
}
