package com.evtetec.media.video.viewmodel

/**
 * @param title Title of the content
 * @param tags Tags of the content
 * @param logoUrl Logo of the video content
 * @param thumbnailUrl Thumbnail of the video content
 * @param canonicalUrl Canonical URL of the video content
 */
data class ContentMetadata(
    val title: String = "",
    val tags: String = "",
    val logoUrl: String = "",
    val thumbnailUrl: String = "",
    val canonicalUrl: String? = ""
)
