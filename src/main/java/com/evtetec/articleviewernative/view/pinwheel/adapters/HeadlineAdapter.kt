/*
 * Binds a headline section into a header layout. The section's level and style tag choose the text
 * appearance, the visibility of the two side views and the text's bottom margin. The text is then
 * set either as plain text or with clickable style ranges, and tapping a range publishes a card
 * event carrying the section's identifiable and that range's URL.
 */
package com.evtetec.articleviewernative.view.pinwheel.adapters

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import app.article.ArticleContentPayload
import app.article.ArticleSectionItem
import app.article.SectionType
import com.evtetec.extensions.setTextOrGone
import com.evtetec.extensions.showOrGone
import com.evtetec.extensions.toStyling
import com.evtetec.model.article.ArticleSection
import com.evtetec.model.core.HeadlineLevel
import com.evtetec.widget.styleabletext.StyleableSpannableFactory
import com.evtetec.widget.styleabletext.StylingInfo
import com.evtetec.widget.styleabletext.applyStyling
import app.databinding.HeaderBinding
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent
import resources.Dimens
import resources.LayoutIds
import resources.TextStyles
import app.android.LayoutResources

class HeadlineAdapter(
    private val layoutHelper: LayoutResources
) : ContentCardAdapter<ArticleSection.HeaderSection>() {

    override fun getLayoutId(): Int = LayoutIds.headline

    /**
     * Listicle uses headlineDefault with the standard margin and both side views gone. Default is
     * the same but shows leftView. Editors' notes show rightView, and main headlines show neither
     * side view.
     */
    private fun HeaderBinding.applyListicleStyle() {
        applyHeadlineStyle(false, false, TextStyles.headlineDefault, Dimens.standardBottomMargin)
    }

    private fun HeaderBinding.applyMainStyle() {
        applyHeadlineStyle(false, false, TextStyles.headlineMain, Dimens.mainBottomMargin)
    }

    private fun HeaderBinding.applyEditorsNoteStyle() {
        applyHeadlineStyle(false, true, TextStyles.headlineEditorsNote, Dimens.editorsNoteBottomMargin)
    }

    private fun HeaderBinding.applyDefaultStyle() {
        applyHeadlineStyle(true, false, TextStyles.headlineDefault, Dimens.standardBottomMargin)
    }

    /**
     * topVisible controls leftView and bottomVisible controls rightView. The margin is a dimension
     * resource resolved to pixels, and it is applied only when the text view sits in a
     * LinearLayout.
     */
    private fun HeaderBinding.applyHeadlineStyle(
        topVisible: Boolean,
        bottomVisible: Boolean,
        textAppearance: Int,
        bottomMargin: Int
    ) {
        leftView.showOrGone(topVisible)
        rightView.showOrGone(bottomVisible)
        textView.setTextAppearance(textAppearance)
        (textView.layoutParams as? LinearLayout.LayoutParams)?.apply {
            this.bottomMargin = layoutHelper.getDimensionPixelSize(bottomMargin)
        }
    }

    override fun createViewBinder(view: View): ViewBinding {
        return HeaderBinding.bind(view).apply {

            textView.setSpannableFactory(StyleableSpannableFactory())
        }
    }

    override fun createContent(
        contentType: SectionType,
        url: String
    ): ArticleContentPayload {
        return ArticleContentPayload(contentType, url)
    }

    override fun bindContent(
        viewBinder: ViewBinding,
        data: ArticleSectionItem<ArticleSection.HeaderSection>,
        cardCardEvent: PublishSubject<CardEvent>
    ) {
        require(viewBinder is HeaderBinding)

        // Main ignores tags. The title and headline levels choose a style from the first tag
        // starting with "style" and fall back to the default style. Any other level leaves the
        // current style untouched.
        when (data.section.level) {
            HeadlineLevel.Main -> viewBinder.applyMainStyle()
            HeadlineLevel.Title1,
            HeadlineLevel.Title2,
            HeadlineLevel.Title3,
            HeadlineLevel.Headline,
            HeadlineLevel.SubHeadline -> {
                val style = data.section.tags.firstOrNull { it.startsWith("style") }
                when (style) {
                    "style:editorsNote" -> viewBinder.applyEditorsNoteStyle()
                    "style:listicle" -> viewBinder.applyListicleStyle()
                    else -> viewBinder.applyDefaultStyle()
                }
            }

            else -> {
                // Ignore it.
            }
        }

        val text = data.section.text
        val styles = data.section.styles

        with(viewBinder) {
            val textView = textView
            textView.setTextOrGone(text)

            // The identifiable check runs only when there is at least one style range. Each
            // range's click callback emits an event with that range's URL.
            val styleList = styles.map { style ->
                require(data.identifiable is SectionType.Header)
                StylingInfo(
                    style.toStyling {
                        cardCardEvent.onNext(createContent(data.identifiable as SectionType, style.url).toCardEvent())
                    },
                    style.start,
                    style.length
                )
            }
            when {
                // Empty text or no ranges keeps the plain text set above; otherwise, the styled
                // text replaces it.
                styleList.isEmpty() || text.isEmpty() -> textView.setTextOrGone(text)
                else -> textView.applyStyling(text, styleList)
            }
        }
    }
}
