/*
 * Builds ProductItem records for products, looking each ID up in EffectCache to use its type as
 * the billing value and stamping each item with the current time. One constructor takes a single
 * ID that may name an EffectGroup or an EffectConfig. The other takes a list of IDs, each of which
 * must resolve to an EffectConfig.
 */
package com.megvii.makeup.sdk.d.model;

import com.megvii.makeup.sdk.effect.builder.EffectCache;
import com.megvii.makeup.sdk.effect.builder.EffectConfig;
import com.megvii.makeup.sdk.effect.data.EffectGroup;
import com.megvii.makeup.sdk.effect.data.EffectParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 素材组及其条目列表
 */
public final class ProductGroup {

    /**
     * 组ID
     */
    public String groupId;

    public List<ProductItem> items;

    private String source;

    /**
     * 组和单独的素材
     *
     * @param productId 效果组或单个效果的ID
     * @param source    写入每个条目的token
     */
    public ProductGroup(String productId, String source) {

        // An EffectGroup sets groupId to the ID and gets one item per member. An EffectConfig gets
        // groupId "" and one item. Any other cached value leaves groupId and items null.
        Object object = EffectCache.getCached(productId);
        if (object instanceof EffectGroup) {
            this.groupId = productId;
            List<EffectParam> effectParams = ((EffectGroup) object).items;
            List<ProductItem> productItems = new ArrayList<>();
            for (EffectParam item : effectParams) {
                // Each member's text field is the ID used for the second cache lookup.
                String tacId = item.text;
                EffectConfig config = (EffectConfig)EffectCache.getCached(tacId);
                productItems.add(new ProductItem(tacId, source, config.type, System.currentTimeMillis()));
            }
            this.items = productItems;
            return;
        }
        if (object instanceof EffectConfig) {
            this.groupId = "";
            int billing = ((EffectConfig) object).type;
            List<ProductItem> productItems = new ArrayList<>();
            productItems.add(new ProductItem(productId, source, billing, System.currentTimeMillis()));
            this.items = productItems;
        }
    }

    public ProductGroup(List<String> productSources, String source) {
        this.source = source;
        this.groupId = "";
        List<ProductItem> productItems = new ArrayList<>();
        for (String productSource : productSources
        ) {
            // Throws ClassCastException if the cached value is not an EffectConfig.
            int billing = ((EffectConfig) EffectCache.getCached(productSource)).type;
            productItems.add(new ProductItem(productSource, source, billing, System.currentTimeMillis()));
        }
        this.items = productItems;
    }

}
