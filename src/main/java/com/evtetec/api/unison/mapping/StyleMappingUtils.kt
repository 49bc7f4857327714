/*
 * Converts nullable lists of links and formatted spans into lazy sequences of TextStyle, skipping
 * any entry that lacks a start, a length or its format data.
 */
package com.evtetec.api.unison.mapping

import com.evtetec.api.unison.raw.FormattedTextSpan
import com.evtetec.api.unison.raw.Link
import com.evtetec.extension.collections.orEmptySequence
import com.evtetec.model.core.TextFormat
import com.evtetec.model.core.TextStyle

fun List<Link>?.mapLinkToTextStyle() =
	orEmptySequence().mapNotNull {
		if (it.start == null || it.length == null || it.url.isNullOrBlank()) null else
			TextStyle(
				start = it.start,
				length = it.length,
				format = TextFormat.LINK,
				url = it.url,
			)
	}

fun List<FormattedTextSpan>?.mapStyleToTextStyle() =
	orEmptySequence().mapNotNull {
		if (it.start == null ||
			it.length == null ||
			it.style == null
		) null else
			TextStyle(
				start = it.start,
				length = it.length,
				format = it.style.mapTextStyle() ?: return@mapNotNull null,
			)
	}
