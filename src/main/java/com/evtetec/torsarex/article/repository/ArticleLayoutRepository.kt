package com.evtetec.torsarex.article.repository

import article.model.ArticleRepository
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutRepository
import com.evtetec.model.entity.layout.Layout
import io.reactivex.Single

/**
 * Layout repository for articles that maps every loaded article to a standard layout without entities.
 */
class ArticleLayoutRepository(private val articleRepository: ArticleRepository) : EntityLayoutRepository() {

    /**
     * Returns a default standard layout for [id] once the article has loaded.
     */
    override fun layout(id: String): Single<Layout> {
        // The loaded article's fields are never read. The layout is built only from the requested
        // id, with a null third argument.
        return articleRepository.article(id).map {
            Layout(
                id,
                Layout.Type.STANDARD,
                null,
                emptyList()
            )
        }
    }
}
