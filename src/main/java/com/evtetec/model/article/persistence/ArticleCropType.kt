package com.evtetec.model.article.persistence

/**
 * String values representing the type of an article image crop
 */
enum class ArticleCropType(val value: String) {
    /**
     * Persisted by name, not value; renaming a constant makes reading old rows throw.
     */
    ARTICLE_THUMBNAIL("article_thumbnail"),
    SECTION_IMAGE("section_image")
}
