package com.torsarex.util

import android.os.Build
import android.text.Html
import android.text.Spanned

/**
 * Article text comes as HTML. The builder that Html.fromHtml gives back is editable, so callers
 * may change its spans.
 */
fun fromHtml(html: String): Spanned =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(html)
        }

/**
 * Whether the HTML holds an element with this id or an anchor with this name, so a link to
 * "#id" lands in it.
 */
fun String.containsAnchorId(id: String): Boolean =
        contains("id=\"$id\"") || contains("name=\"$id\"")

fun containsHeaderTag(html: String): Boolean = Regex("<h[1-6][\\s>]", RegexOption.IGNORE_CASE).containsMatchIn(html)

fun containsPTag(html: String): Boolean = Regex("<p[\\s>]", RegexOption.IGNORE_CASE).containsMatchIn(html)

fun containsBTag(html: String): Boolean = Regex("<(b|strong)[\\s>]", RegexOption.IGNORE_CASE).containsMatchIn(html)

fun String.containsULTag(): Boolean = Regex("<ul[\\s>]", RegexOption.IGNORE_CASE).containsMatchIn(this)

/**
 * The inner HTML of each list item, in order.
 */
fun String.fromHtmlAsList(): List<String> =
        Regex("<li[^>]*>(.*?)</li>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
                .findAll(this)
                .map { it.groupValues[1].trim() }
                .toList()
