package com.evtetec.model.article.persistence

import app.photo.persistence.StringConverter

/**
 * Converter to persist a ArticleCropType in String format
 */
internal class ArticleCropTypeConverter : StringConverter<ArticleCropType>(
        ArticleCropType::name,
        ArticleCropType::valueOf
)
