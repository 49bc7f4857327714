package com.evtetec.articleviewernative.view.pinwheel.adapters

import android.view.View
import androidx.viewbinding.ViewBinding
import app.article.ArticleSectionItem
import cards.BindablePresenter
import com.evtetec.model.article.ArticleSection
import app.databinding.PlaceholderBinding
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent
import resources.LayoutIds

/**
 * Separator sections all use one fixed layout and nothing in them is shown, so bindContent has
 * nothing to do.
 */
class PlaceholderCardAdapter : BindablePresenter<ArticleSectionItem<ArticleSection.SeparatorSection>>() {
    override fun getLayoutId() = LayoutIds.placeholderCard

    override fun createViewBinder(view: View) = PlaceholderBinding.bind(view)

    override fun bindContent(
        viewBinder: ViewBinding,
        data: ArticleSectionItem<ArticleSection.SeparatorSection>,
        cardCardEvent: PublishSubject<CardEvent>
    ) {
        // no-op
    }
}
