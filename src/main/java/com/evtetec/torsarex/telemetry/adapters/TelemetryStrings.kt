/*
 * Holds string helpers for telemetry. They map intent targets and entity classes to content-type
 * names, join page keys, read a campaign id from a URI string, and put values into string maps
 * only when they are present.
 */
package com.evtetec.torsarex.telemetry.adapters

import com.evtetec.extensions.parseUri
import com.evtetec.helper.activity.IntentTarget
import com.evtetec.model.core.Content2
import com.evtetec.model.core.EntityRef
import com.evtetec.model.core.Photo2
import com.evtetec.model.core.ImageGallery
import app.issue.Issue2
import app.media.Video2
import article.model.Article2

fun IntentTarget.toContentTypeName(): String {
    return when (this) {
        is IntentTarget.Content -> value.assignableToContentType()
        is IntentTarget.Custom -> value
    }
}

fun EntityRef.EntityReference<*>.issueOrUnknownName() = when (type) {
    Issue2::class.java -> "issue"
    else -> "unknown"
}

/**
 * For example, ("home", "hero", "play") gives "home:hero:play". An empty part still adds its
 * separator, so ("home", "", "play") gives "home::play".
 */
fun joinPageKey(pageName: String, sectionName: String, ctaContent: String) = listOf(pageName, sectionName, ctaContent).joinToString(":")
fun String.extractCampaignId() = parseUri().getQueryParameter("cmpid")

/**
 * Returns true only when the value was stored. A null or empty value leaves the map untouched and
 * returns false.
 */
fun MutableMap<String, String>.putIfNotEmpty(key: String, value: String?) = value?.run {
    if (isNotEmpty()) {
        put(key, this)
        true
    } else false
} ?: false

/**
 * Unlike putIfNotEmpty, this stores an empty string and returns true. Only null is skipped.
 */
fun MutableMap<String, String>.putIfNotNull(key: String, value: String?) = value?.run {
    put(key, this)
    true
} ?: false

private fun Class<*>.assignableToContentType() =
    if (Content2::class.java.isAssignableFrom(this)) classToContentType(this) else "unknown"

/**
 * Classes are compared for equality, so a subclass of Article2 passes the assignability check
 * above but still maps to "unknown" here.
 */
private fun classToContentType(clazz: Class<*>) = when (clazz) {
    Issue2::class.java -> "issue"
    Video2::class.java -> "video"
    Article2::class.java -> "article"
    Photo2::class.java -> "photo"
    ImageGallery::class.java -> "gallery"
    else -> "unknown"
}
