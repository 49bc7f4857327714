/*
 * Presents summary sections as a single styled text card, turning each style span into styling
 * whose listener can emit card events.
 */
package com.evtetec.articleviewernative.view.pinwheel.adapters

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.article.ArticleContentPayload
import app.article.ArticleSectionItem
import app.article.SectionType
import com.evtetec.extensions.setTextOrGone
import com.evtetec.extensions.toStyling
import com.evtetec.model.article.ArticleSection
import com.evtetec.widget.styleabletext.StyleableSpannableFactory
import com.evtetec.widget.styleabletext.StylingInfo
import com.evtetec.widget.styleabletext.applyStyling
import app.databinding.TextBinding
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent
import resources.LayoutIds

class SummaryCardAdapter : ContentCardAdapter<ArticleSection.SummarySection>() {

    override fun getLayoutId() = LayoutIds.summaryCard

    /**
     * The root view must be a TextView; its spannable factory is set before binding so text
     * applied later is created through it.
     */
    override fun createViewBinder(view: View) = TextBinding.bind(view.also {
        (it as TextView).setSpannableFactory(StyleableSpannableFactory())
    })

    /**
     * The payload just pairs the given type and URL with no lookup.
     */
    override fun createContent(contentType: SectionType, url: String) =
        ArticleContentPayload(contentType, url)

    override fun bindContent(
        viewBinder: ViewBinding,
        data: ArticleSectionItem<ArticleSection.SummarySection>,
        cardCardEvent: PublishSubject<CardEvent>
    ) {
        require(viewBinder is TextBinding)
        with(viewBinder.textView) {
            val text = data.section.text
            // Each span becomes a StylingInfo at its start and length; the SummaryType check runs
            // only when styles exist and throws otherwise.
            val stylingInfo = data.section.styles.map { span ->
                require(data.identifiable is SectionType.SummaryType)
                StylingInfo(
                    span.toStyling(ToStylingInfoListener(
                        cardCardEvent,
                        this@SummaryCardAdapter,
                        data,
                        span
                    )),
                    span.start,
                    span.length
                )
            }
            // Empty styles or empty text fall back to setTextOrGone; only non-empty text with at
            // least one span goes through applyStyling.
            if (stylingInfo.isEmpty() || text.isEmpty()) setTextOrGone(text)
            else applyStyling(text, stylingInfo)
        }
    }
}
