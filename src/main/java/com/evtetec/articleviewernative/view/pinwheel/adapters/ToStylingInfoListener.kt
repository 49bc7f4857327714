package com.evtetec.articleviewernative.view.pinwheel.adapters

import app.article.ArticleSectionItem
import app.article.SectionType
import com.evtetec.model.article.ArticleSection
import com.evtetec.model.core.CaptionSpan
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent

/** Publishes the card event for the caption span's URL when its link is clicked. */
internal class ToStylingInfoListener<Section : ArticleSection>(
    private val cardEvents: PublishSubject<CardEvent>,
    private val adapter: ContentCardAdapter<Section>,
    private val data: ArticleSectionItem<Section>,
    private val span: CaptionSpan
) : () -> Unit {
    override fun invoke() {
        cardEvents.onNext(adapter.createContent(data.identifiable as SectionType, span.url).toCardEvent())
    }
}
