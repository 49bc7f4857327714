/*
 * Binds a quote section: the quote text goes in the title view, and an attribution line goes in
 * the subtitle view. That line is the attribution plus the title after a comma, and the image view
 * shows only when the line is not blank.
 */
package com.evtetec.articleviewernative.view.pinwheel.adapters

import android.view.View
import androidx.viewbinding.ViewBinding
import app.article.ArticleSectionItem
import cards.BindablePresenter
import com.evtetec.extensions.bindText
import com.evtetec.extensions.showOrGone
import com.evtetec.model.article.ArticleSection
import app.databinding.DetailBinding
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent
import res.LayoutIds

class QuoteAdapter : BindablePresenter<ArticleSectionItem<ArticleSection.QuoteSection>>() {

    override fun getLayoutId(): Int = LayoutIds.quoteSection

    override fun createViewBinder(view: View): ViewBinding = DetailBinding.bind(view)

    override fun bindContent(viewBinder: ViewBinding, data: ArticleSectionItem<ArticleSection.QuoteSection>, cardCardEvent: PublishSubject<CardEvent>) {
        require(viewBinder is DetailBinding)
        viewBinder.titleView.bindText(data.section.text)
        bindAttribution(data.section, viewBinder)
    }

    private fun bindAttribution(section: ArticleSection.QuoteSection, binding: DetailBinding) {
        // Attribution "A" with title "B" gives "A, B"; a blank title adds nothing, while an empty
        // attribution with title "B" gives ", B".
        val attribution = section.attribution + when {
            section.title.isNotBlank() -> ", ${section.title}"
            else -> ""
        }
        // Blank means empty or whitespace only, so the image hides only when both parts add no
        // visible text.
        val isBlank = attribution.isBlank()
        binding.subtitleView.bindText(attribution)
        binding.imageView.showOrGone(!isBlank)
    }
}
