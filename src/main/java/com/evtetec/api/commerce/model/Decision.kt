/*
 * Holds one action with an optional condition, and can be parceled or read from JSON by a Moshi
 * adapter.
 */
package com.evtetec.api.commerce.model

import android.os.Parcelable
import com.evtetec.api.commerce.model.Condition
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Decision(
    val action: String,
    val condition: Condition? = null
) : Parcelable
