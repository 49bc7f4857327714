/*
 * Renders an article byline into a single styled text view. A lead-in is built from the
 * contributions. With two or more contributions, a fixed role phrase is used for writer with
 * photographer, or photographer with videographer. Otherwise the last contribution's label is
 * used. The lead-in is followed by the contributor name and an optional title. When there is no
 * lead-in, the section's override text is shown instead. The section's style spans plus a
 * highlight colour over the lead-in are then applied.
 */
package com.evtetec.articleviewernative.view.pinwheel.adapters

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.article.ArticleSectionItem
import cards.BindablePresenter
import com.evtetec.extensions.setGone
import com.evtetec.extensions.toStyling
import com.evtetec.model.article.ArticleSection
import com.evtetec.model.core.Contribution
import com.evtetec.model.core.contributionLabel
import com.evtetec.widget.styleabletext.Styling
import com.evtetec.widget.styleabletext.StylingInfo
import com.evtetec.widget.styleabletext.applyStyling
import app.databinding.CaptionBinding
import app.android.ColorResolver
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent
import res.LayoutIds
import theme.ColorAttrs

class BylineItemAdapter(private val colorHelper: ColorResolver) : BindablePresenter<ArticleSectionItem<ArticleSection.BylineSection>>() {
    override fun getLayoutId(): Int = LayoutIds.bylineItem

    override fun createViewBinder(view: View): ViewBinding = CaptionBinding.bind(view)

    override fun bindContent(viewBinder: ViewBinding, data: ArticleSectionItem<ArticleSection.BylineSection>, cardCardEvent: PublishSubject<CardEvent>) {
        require(viewBinder is CaptionBinding)
        val byLineSection = data.section
        val headline = buildByline(byLineSection.contributions)
        val letter = viewBinder
        when {
            // A non-blank lead-in with a blank name falls through to the hidden case, because the
            // override branch needs a blank lead-in.
            headline.isNotBlank() && byLineSection.name.isNotBlank() -> {
                setBylineText(letter.textView, byLineSection, headline)
            }
            headline.isBlank() && byLineSection.override.isNotBlank() -> {
                // The override's full length is passed as the lead-in length, so the whole
                // override text gets the highlight colour.
                updateBylineText(letter.textView, byLineSection, byLineSection.override, byLineSection.override.length)
            }
            else -> {
                letter.textView.setGone()
            }
        }
    }

    private fun setBylineText(textView: TextView, byLineSection: ArticleSection.BylineSection, headline: String) {
        // With lead-in H, name N and title T, the text is "H N, T"; with a blank title it is "H
        // N".
        val separatorTertiary = if (byLineSection.title.isBlank()) "" else ", ${byLineSection.title}"
        val bylineText = "$headline ${byLineSection.name}$separatorTertiary"
        updateBylineText(textView, byLineSection, bylineText, headline.length)
    }

    private fun updateBylineText(textView: TextView, byLineSection: ArticleSection.BylineSection, bylineText: String, headlineLength: Int) {
        // The section's span offsets are used as given against the final text, and the added
        // highlight covers indices 0 until headlineLength, which is the lead-in.
        val styles = byLineSection.styles.map { span -> StylingInfo(span.toStyling {}, span.start, span.length) } +
                StylingInfo(Styling.Color(colorHelper.getColor(ColorAttrs.highlight)), 0, headlineLength)
        textView.applyStyling(bylineText, styles)
    }

    private fun buildByline(contributions: List<Contribution>): String {
        return when {
            // An empty list gives "", which sends binding to the override branch or to the hidden
            // case.
            contributions.isEmpty() -> ""
            else -> buildRoleLabel(contributions) ?: contributions.last().contributionLabel
        }
    }

    private fun buildRoleLabel(contributions: List<Contribution>): String? {
        // Return null when there are less than 2 contributions.
        if (contributions.size <= 1) {
            return null
        }
        // Determine if contributions has a combination of writer, photographer, and/or videographer
        // Return Triple<Writer, Photographer, Videographer>
        val triple = contributions.fold(Triple(false, false, false)) { acc, curr ->
            when (curr) {
                Contribution.WRITER -> acc.copy(first = true)
                Contribution.PHOTOGRAPHER -> acc.copy(second = true)
                Contribution.VIDEOGRAPHER -> acc.copy(third = true)
                else -> acc
            }
        }

        return roleText(triple.first, triple.second, triple.third)
    }

    //For articles that have a combination of writer, photographer, and/or videographer, only specific roles to be displayed.
    private fun roleText(writer: Boolean, photographer: Boolean, videographer: Boolean): String? {
        return when {
            // This branch is checked first, so all three roles together also give this phrase.
            // Writer with videographer alone gives null, which falls back to the last label.
            writer && photographer -> "Story and photographs by"
            photographer && videographer -> "Photographs and video by"
            else -> null
        }
    }
}
