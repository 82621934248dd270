/*
 * Four fixed states with no attached data.
 */
package com.galvania.model.bean

enum class Status {
    /**
     * Ordinals follow this order, Loading 0 through Error 3.
     */
    Loading, Content, Empty, Error
}
