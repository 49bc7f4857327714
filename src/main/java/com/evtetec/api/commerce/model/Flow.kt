package com.evtetec.api.commerce.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

// JSON format:
// { "screens": [ {<screen 1>}, {<screen 2>}, ... ],
//   "decisions":  [ {<decision 1>}, {<decision 2>}, ... ] }

@JsonClass(generateAdapter = true)
@Parcelize
data class Flow(
    val screens: List<Screen> = emptyList(),
    val decisions: List<Decision> = emptyList()
) : Parcelable
