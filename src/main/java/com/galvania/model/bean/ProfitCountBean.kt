/*
 * Carries two profit counts, both kept as strings rather than numbers.
 */
package com.galvania.model.bean

data class ProfitCountBean(
    val alreadyCount: String,
    val waitCount: String
)
