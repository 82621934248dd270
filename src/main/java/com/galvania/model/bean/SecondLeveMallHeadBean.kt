/*
 * Holds a list of AdvertSecondBean items that can be reassigned after construction.
 */
package com.galvania.model.bean

data class SecondLeveMallHeadBean(
    var adverBeanList: List<AdvertSecondBean>,

)
