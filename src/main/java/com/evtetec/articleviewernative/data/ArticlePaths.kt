package com.evtetec.articleviewernative.data

import android.net.Uri

/**
 * The path of an article's URL, or null when the URL has none.
 */
fun urlToPath(url: String): String? = Uri.parse(url).path

/**
 * The slug is the last non-empty segment of the path, e.g. "/news/2020/some-story/" gives
 * "some-story". Null when there is no path or no segment.
 */
fun pathToSlug(path: String?): String? = path?.split('/')?.lastOrNull { it.isNotEmpty() }
