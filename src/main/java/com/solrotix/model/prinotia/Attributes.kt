/*
 * Layout attributes where flags defaults to empty and isPremium is fixed at construction by
 * whether flags contains "premium".
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Attributes(
    val decoration: String?,
    val flags: List<String> = listOf(),
    val layout: String?,
    val visibility: String?,
    val orientation: String? = null
) {
    val isPremium:Boolean = flags.contains("premium")
}
