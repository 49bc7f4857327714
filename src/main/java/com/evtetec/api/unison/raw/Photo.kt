package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
/**
 * metadata is the only non-null property, so parsing fails when it is absent or null.
 */
data class Photo(

    val id: String?,

    val image: Image?,

    val title: String?,

    val metadata: Metadata,

    val caption: String?,

    val credit: String?,

    val type: String?,

    val links: List<Link>?,

    // Formatting that needs to be applied to text fields
    val styling: List<FormattedTextSpanStyle>?

)
