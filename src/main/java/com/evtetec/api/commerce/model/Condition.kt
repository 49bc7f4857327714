/*
 * A recursive, parcelable condition node whose only required field is type; it may nest one
 * condition or a list of them.
 */
package com.evtetec.api.commerce.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Condition(
    val comparator: Comparator? = null,
    val condition: Condition? = null,
    val conditions: List<Condition> = emptyList(),
    val token: String? = null,
    val type: Type,
    val value: String? = null
) : Parcelable
