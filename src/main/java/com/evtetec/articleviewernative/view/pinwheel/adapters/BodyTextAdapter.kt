/*
 * Binds a body-text section into a TextView. A style tag picks the text appearance, and each
 * inline style range becomes a clickable span whose tap publishes a card event carrying the
 * section's identifiable and that range's URL. When there are no ranges, or the text is empty, the
 * plain text is passed to setTextOrGone instead.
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
import app.databinding.TitleBinding
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent
import resources.LayoutIds
import resources.TextStyles

class BodyTextAdapter : ContentCardAdapter<ArticleSection.BodySection>() {

    override fun getLayoutId(): Int = LayoutIds.bodyText

    /**
     * The root view must be a TextView or the cast throws. The spannable factory is installed here
     * once, not on every bind.
     */
    override fun createViewBinder(view: View): ViewBinding {
        (view as TextView).setSpannableFactory(StyleableSpannableFactory())
        return TitleBinding.bind(view)
    }

    override fun createContent(contentType: SectionType, url: String): ArticleContentPayload {
        return ArticleContentPayload(contentType, url)
    }

    override fun bindContent(
        viewBinder: ViewBinding,
        data: ArticleSectionItem<ArticleSection.BodySection>,
        cardCardEvent: PublishSubject<CardEvent>
    ) {
        require(viewBinder is TitleBinding)
        // Only the first tag that starts with "style" counts. For tags ["style:listicle",
        // "style:editorsNote"] the listicle appearance wins, and an unknown or missing tag gives
        // the standard appearance.
        val style = data.section.tags.firstOrNull { it.startsWith("style") }
        when (style) {
            "style:editorsNote" ->
                viewBinder.textView.setTextAppearance(TextStyles.bodyEditorsNote)
            "style:listicle" ->
                viewBinder.textView.setTextAppearance(TextStyles.bodyListicle)
            else ->
                viewBinder.textView.setTextAppearance(TextStyles.bodyStandard)
        }

        val text = data.section.text
        val styles = data.section.styles

        with(viewBinder) {
            val textView = textView

            // The identifiable check runs inside the mapping, so it is enforced only when the
            // section has at least one style range.
            val styleList = styles.map { style ->
                require(data.identifiable is SectionType.BodyType)
                StylingInfo(
                    style.toStyling {
                        cardCardEvent.onNext(createContent(data.identifiable as SectionType, style.url).toCardEvent())
                    },
                    style.start,
                    style.length
                )
            }
            when {
                styleList.isEmpty() || text.isEmpty() -> textView.setTextOrGone(text)
                else -> textView.applyStyling(text, styleList)
            }
        }
    }
}
