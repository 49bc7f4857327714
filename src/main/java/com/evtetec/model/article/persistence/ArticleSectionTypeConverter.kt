package com.evtetec.model.article.persistence

import app.photo.persistence.StringConverter

/**
 * Converter to persist a ArticleSectionType in String format
 */
internal class ArticleSectionTypeConverter : StringConverter<ArticleSectionType>(
        ArticleSectionType::name,
        ArticleSectionType::valueOf)
