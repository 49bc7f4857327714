/*
 * Stores HeadlineLevel and TextFormat values as their constant names. Parsing uses valueOf, which
 * throws for any unknown name, so renaming a constant makes rows saved earlier unreadable.
 */
package com.evtetec.model.article.persistence

import com.evtetec.model.core.HeadlineLevel
import com.evtetec.model.core.TextFormat

internal class ArticleEnumConverter {

    fun headlineLevelToString(value: HeadlineLevel): String = value.name
    fun textFormatToString(type: TextFormat): String = type.name
    fun parseHeadlineLevel(value: String) = HeadlineLevel.valueOf(value)
    fun parseTextFormat(value: String) = TextFormat.valueOf(value)
}
