/*
 * Carries product list and search query fields as strings; only page is required, size defaults to
 * "10" and every other field to an empty string, all mutable after construction.
 */
package com.galvania.model.bean

/**
 * 商品列表参数、商品搜索参数
 */
data class ProductParamBean(
    //页码
    var page: String,
    //每页条数
    var size: String = "10",
    //类目ID
    var categoryId: String = "",
    //前台类目ID
    var frontCategoryId: String = "",
    //商品ID
    var productId: String = "",
    //优惠券ID
    var couponId: String = "",
    //品牌ID
    var brandId: String = "",
    //系列ID
    var seriesId: String = "",
    //最低价格
    var minPrice: String = "",
    //最高价格
    var maxPrice: String = "",
    //关键字
    var text: String = "",
    //排序
    var sort: String = "",
    //排序方式
    var order: String = "",
    //创建时间
    var createTime: String = "",
    //来源
    var source: String = ""
) {
    /**
     * Passes the same values as the defaults, so ProductParamBean("2") yields size "10" and no
     * filters.
     */
    constructor(page: String) : this(page, "10", "", "", "", "", "", "", "", "", "", "", "", "", "")

    /**
     * Sets page and size only; ProductParamBean("1", "20") leaves every filter empty.
     */
    constructor(page: String, size: String) : this(page, size, "", "", "", "", "", "", "", "", "", "", "", "", "")
}
