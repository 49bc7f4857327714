/*
 * Base presenter for one article section type's card, which subclasses extend by building a
 * content payload from a section type and URL.
 */
package com.evtetec.articleviewernative.view.pinwheel.adapters

import app.article.ArticleContentPayload
import app.article.ArticleSectionItem
import app.article.SectionType
import cards.BindablePresenter
import com.evtetec.model.article.ArticleSection

abstract class ContentCardAdapter<Section : ArticleSection> : BindablePresenter<ArticleSectionItem<Section>>() {
    abstract fun createContent(contentType: SectionType, url: String): ArticleContentPayload
}
