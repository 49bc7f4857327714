/*
 * Models kinds of media content as a sealed hierarchy, each with a nullable id and a type string
 * that defaults to the matching ContentDataTypes apiValue. Photo, Gallery, Video and Audio are
 * marked for Moshi adapters, while Invalid is not and also defaults id to null.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

sealed class ContentData {

    abstract val id: String?

    @JsonClass(generateAdapter = true)
    data class Photo(override val id: String?, val type: String? = ContentDataTypes.Photo.apiValue) : ContentData()

    @JsonClass(generateAdapter = true)
    data class Gallery(override val id: String?, val type: String? = ContentDataTypes.Gallery.apiValue) : ContentData()

    @JsonClass(generateAdapter = true)
    data class Video(override val id: String?, val type: String? = ContentDataTypes.Video.apiValue) : ContentData()

    @JsonClass(generateAdapter = true)
    data class Audio(override val id: String?, val type: String? = ContentDataTypes.Audio.apiValue) : ContentData()

    data class Invalid(override val id: String? = null, val type: String? = ContentDataTypes.Invalid.apiValue) : ContentData()

}
