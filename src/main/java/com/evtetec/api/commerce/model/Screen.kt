package com.evtetec.api.commerce.model

import android.os.Parcelable
import com.evtetec.api.commerce.model.module.Analytics
import com.evtetec.api.commerce.model.module.Image
import com.evtetec.api.commerce.model.module.Module
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

// JSON format:
// { "analytics": { ... },
//   "id": "...",
//   "showsCloseButton": true/false,
//   "backgroundImage": { ...image obj... } (optional),
//   "modules": [ {<module 1>}, {<module 2>}, ... ] }

@JsonClass(generateAdapter = true)
@Parcelize
data class Screen(
    val analytics: Analytics,
    val id: String,
    @Json(name = "modules")
    val modules: List<Module>,
    val showsCloseButton: Boolean = false,
    val backgroundImage: Image?
) : Parcelable
