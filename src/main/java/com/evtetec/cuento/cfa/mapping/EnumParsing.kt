/*
 * Turns raw API strings into core model types by exact comparison with each raw constant's value,
 * returning null when nothing matches. Aspect ratios instead fall back to parsing a custom
 * WIDTHxHEIGHT form, and access levels match case-insensitively and default to UNGATED.
 * TextFormatStyle is converted by an exhaustive when over its cases.
 */
package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.raw.AspectRatio
import com.evtetec.api.unison.raw.ContentAccessLevel
import com.evtetec.api.unison.raw.Contribution
import com.evtetec.api.unison.raw.DateSemantic
import com.evtetec.api.unison.raw.DateType
import com.evtetec.api.unison.raw.Headline
import com.evtetec.api.unison.raw.TextFormatStyle
import com.evtetec.model.core.Access
import com.evtetec.model.core.AspectRatio2
import com.evtetec.model.core.HeadlineLevel
import com.evtetec.model.core.TextFormat

/**
 * CROP_1x1 and CROP_SQUARE both give SquareRatio; matching is case-sensitive, so any other string
 * goes to parseCustomAspectRatio, whose possible null makes this return type nullable.
 */
fun toAspectRatio(aspectRatio: String) = when {
    aspectRatio == AspectRatio.CROP_16x9.value -> AspectRatio2.SizedRatio.Ratio16x9
    aspectRatio == AspectRatio.CROP_9x16.value -> AspectRatio2.SizedRatio.Ratio9x16

    aspectRatio == AspectRatio.CROP_5x2.value -> AspectRatio2.SizedRatio.Ratio5x2
    aspectRatio == AspectRatio.CROP_4x1.value -> AspectRatio2.SizedRatio.Ratio4x1

    aspectRatio == AspectRatio.CROP_4x3.value -> AspectRatio2.SizedRatio.Ratio4x3
    aspectRatio == AspectRatio.CROP_3x4.value -> AspectRatio2.SizedRatio.Ratio3x4

    aspectRatio == AspectRatio.CROP_3x2.value -> AspectRatio2.SizedRatio.Ratio3x2
    aspectRatio == AspectRatio.CROP_3x1.value -> AspectRatio2.SizedRatio.Ratio3x1

    aspectRatio == AspectRatio.CROP_2x3.value -> AspectRatio2.SizedRatio.Ratio2x3
    aspectRatio == AspectRatio.CROP_2x1.value -> AspectRatio2.SizedRatio.Ratio2x1

    aspectRatio == AspectRatio.CROP_1x1.value -> AspectRatio2.SizedRatio.SquareRatio
    aspectRatio == AspectRatio.CROP_SQUARE.value -> AspectRatio2.SizedRatio.SquareRatio

    aspectRatio == AspectRatio.CROP_FIT.value -> AspectRatio2.Fit
    else -> parseCustomAspectRatio(aspectRatio)
}

/**
 * Accepts only two positive integers joined by a lowercase x: "21x9" yields Custom(21, 9), while
 * "0x5", " 21x9" and "21X9" all give null.
 */
private fun parseCustomAspectRatio(aspectRatio: String): AspectRatio2? {
    return if (aspectRatio.isNotBlank() && aspectRatio.contains("x")) {
        // The contains check guarantees two parts, so sides[1] is always in range; with limit 2,
        // "3x4x5" becomes "3" and "4x5", and the second fails to parse, giving null.
        val sides = aspectRatio.split("x", limit = 2)
        // A failed parse becomes -1 so the positivity check rejects it along with zero and
        // negative sides such as "-3x4".
        val width = sides[0].toIntOrNull() ?: -1
        val height = sides[1].toIntOrNull() ?: -1
        if (width > 0 && height > 0) {
            AspectRatio2.SizedRatio.Custom(width, height)
        } else {
            null
        }
    } else {
        null
    }
}

fun toContribution(contribution: String) = when {
    // AUTHOR and WRITER both map to WRITER; any other string, including one differing only in
    // case, yields null.
    contribution == Contribution.AUTHOR.value -> com.evtetec.model.core.Contribution.WRITER
    contribution == Contribution.WRITER.value -> com.evtetec.model.core.Contribution.WRITER
    contribution == Contribution.PHOTOGRAPHER.value -> com.evtetec.model.core.Contribution.PHOTOGRAPHER
    contribution == Contribution.VIDEOGRAPHER.value -> com.evtetec.model.core.Contribution.VIDEOGRAPHER
    contribution == Contribution.INTERVIEWER.value -> com.evtetec.model.core.Contribution.INTERVIEWER
    contribution == Contribution.EDITOR.value -> com.evtetec.model.core.Contribution.EDITOR
    contribution == Contribution.PRODUCER.value -> com.evtetec.model.core.Contribution.PRODUCER
    contribution == Contribution.ILLUSTRATOR.value -> com.evtetec.model.core.Contribution.ILLUSTRATOR
    contribution == Contribution.ARTIST.value -> com.evtetec.model.core.Contribution.ARTIST
    contribution == Contribution.RESEARCHER.value -> com.evtetec.model.core.Contribution.RESEARCHER
    contribution == Contribution.CREATOR.value -> com.evtetec.model.core.Contribution.CREATOR
    else -> null
}

fun toDateSemantic(semantic: String) = when {
    semantic == DateSemantic.RELATIVE.value -> com.evtetec.model.core.DateSemantic.Relative
    semantic == DateSemantic.ABSOLUTE.value -> com.evtetec.model.core.DateSemantic.Absolute
    else -> null
}

fun toDateType(value: String) = when {
    value == DateType.MODIFIED.value -> com.evtetec.model.core.DateType.Modified
    value == DateType.PUBLICATION.value -> com.evtetec.model.core.DateType.Publication
    value == DateType.ISO.value -> com.evtetec.model.core.DateType.Iso
    else -> null
}

/**
 * Unlike the other parsers this takes a nullable string, compared with == against each Headline
 * value; no match returns null.
 */
fun toHeadlineLevel(value: String?) = when {
    value == Headline.TITLE1.value -> HeadlineLevel.Title1
    value == Headline.TITLE2.value -> HeadlineLevel.Title2
    value == Headline.TITLE3.value -> HeadlineLevel.Title3
    value == Headline.SUBHEADLINE.value -> HeadlineLevel.SubHeadline
    value == Headline.HEADLINE.value -> HeadlineLevel.Headline
    else -> null
}

/**
 * With no else branch the when must cover every TextFormatStyle case to compile; note SmallCaps
 * maps to TextFormat.LOWERCASE.
 */
fun TextFormatStyle.toTextFormat() = when (this) {
    TextFormatStyle.Uppercase -> TextFormat.UPPERCASE
    TextFormatStyle.SmallCaps -> TextFormat.LOWERCASE
    TextFormatStyle.Underline -> TextFormat.UNDERLINE
    TextFormatStyle.Bold -> TextFormat.BOLD
    TextFormatStyle.Italic -> TextFormat.ITALIC
    TextFormatStyle.Strikethrough -> TextFormat.STRIKETHROUGH
}

fun parseMetadataAccess(value: List<String>) = value.asSequence()
        .map {
            when {
                it.equals(ContentAccessLevel.GATED_REQUIRES_ENTITLEMENTS.value, ignoreCase = true) -> Access.REQUIRES_ENTITLEMENTS
                it.equals(ContentAccessLevel.GATED_REQUIRES_LOGIN.value, ignoreCase = true) -> Access.REQUIRES_LOGIN
                it.equals(ContentAccessLevel.METERED.value, ignoreCase = true) -> Access.METERED
                it.equals(ContentAccessLevel.UNGATED.value, ignoreCase = true) -> Access.UNGATED
                else -> null
            }
        }
        .filterNotNull()
        .sortedBy { it.priority }
        .firstOrNull() ?: Access.UNGATED
