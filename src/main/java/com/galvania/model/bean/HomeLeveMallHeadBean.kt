/*
 * Holds a reassignable, nullable list of Advert items, so callers must check for null.
 */
package com.galvania.model.bean

data class HomeLeveMallHeadBean(

        var adverBeanList:List<Advert>?
)
