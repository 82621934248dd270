/*
 * Holds one product entry, which ProductJson writes out under product_id, token, is_billing and
 * timestamp. ProductGroup fills billing with the cached EffectConfig type.
 */
package com.megvii.makeup.sdk.d.model;

/**
 * Item描述
 */
public final class ProductItem {

    /**
     * 产品ID
     */
    public String productId;

    /**
     * 令牌
     */
    public String token;

    /**
     * 是否计费?
     */
    public int billing;

    /**
     * 创建时间
     */
    public long timestamp;

    public ProductItem() {

    }

    public ProductItem(String productId, String token, int billing, long timestamp) {
        this.productId = productId;
        this.token = token;
        this.billing = billing;
        this.timestamp = timestamp;

    }

}
