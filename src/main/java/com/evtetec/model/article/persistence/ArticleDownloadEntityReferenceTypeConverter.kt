package com.evtetec.model.article.persistence

import app.photo.persistence.StringConverter

/**
 * Converter to persist a ArticleDownloadEntityReferenceType in String format
 */
internal class ArticleDownloadEntityReferenceTypeConverter : StringConverter<ArticleDownloadEntityReferenceType>(
        ArticleDownloadEntityReferenceType::name,
        ArticleDownloadEntityReferenceType::valueOf
)
