/*
 * Binds a media credit section into an expandable text layout. The title and caption are set, and
 * each caption span becomes a styled range whose click publishes a content event for that span's
 * URL. A credit row with a video or image icon is shown or hidden, and the spacer is shown only
 * for sections that are not lead credits. createContent just wraps the section type and URL.
 */
package com.evtetec.articleviewernative.view.pinwheel.adapters

import android.view.View
import androidx.viewbinding.ViewBinding
import app.article.ArticleContentPayload
import app.article.ArticleSectionItem
import app.article.SectionType
import com.evtetec.extensions.bindText
import com.evtetec.extensions.setGone
import com.evtetec.extensions.show
import com.evtetec.extensions.showOrGone
import com.evtetec.extensions.toStyling
import com.evtetec.extensions.updateExpandableText
import com.evtetec.model.article.ArticleSection
import com.evtetec.widget.styleabletext.StylingInfo
import app.databinding.ExpandableTextBinding
import app.android.DrawableResolver
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent
import res.CardViewTypes
import res.LayoutIds

class MediaCaptionAdapter(private val drawableHelper: DrawableResolver) : ContentCardAdapter<ArticleSection.MediaCreditSection>() {

    override fun getLayoutId(): Int = LayoutIds.mediaCreditSection

    override fun createViewBinder(view: View): ViewBinding = ExpandableTextBinding.bind(view)

    override fun createContent(contentType: SectionType, url: String): ArticleContentPayload {
        return ArticleContentPayload(contentType, url)
    }

    override fun bindContent(viewBinder: ViewBinding, data: ArticleSectionItem<ArticleSection.MediaCreditSection>, cardCardEvent: PublishSubject<CardEvent>) {
        require(viewBinder is ExpandableTextBinding)
        val section = data.section
        viewBinder.titleView.bindText(section.title)
        viewBinder.expandableText.updateExpandableText(
            text = section.caption,
            textStyles = data.section.styles.map { captionSpan ->
                require(data.identifiable is SectionType.MediaCreditType)
                StylingInfo(
                    styling = captionSpan.toStyling(
                        onClick = { cardCardEvent.onNext(createContent(data.identifiable as SectionType, captionSpan.url).toCardEvent()) }
                    ),
                    startIndex = captionSpan.start,
                    length = captionSpan.length
                )
            }
        )

        viewBinder.updateCredit(section.contributors, section.videoCredit)
        viewBinder.updateSpace(section.leadCredit)
    }

    private fun ExpandableTextBinding.updateCredit(text: String, isFilmCredit: Boolean) {
        // Blank includes whitespace only, e.g. "  " hides both the text and the icon.
        if (text.isBlank()) {
            textView.setGone()
            imageView.setGone()
        }
        else {
            textView.show()
            textView.text = text
            imageView.show()
            // videoCredit true picks the video icon, false the image icon.
            val idRes: Int = if (isFilmCredit) CardViewTypes.videoCreditIcon else CardViewTypes.imageCreditIcon
            imageView.setImageDrawable(drawableHelper.getDrawable(idRes))
        }
    }

    private fun ExpandableTextBinding.updateSpace(isLeadCredit: Boolean) {
        // Lead credits hide the spacer; every other section shows it.
        spacer.showOrGone(!isLeadCredit
        )
    }
}
