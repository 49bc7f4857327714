/*
 * Binds a body text component into a styled, optionally expandable text view and turns link spans
 * into click actions. loadCard applies the default appearance, sets the text with its styles and
 * links, then applies it again through each BodyBehavior. Clicks on any link are pushed into a
 * per-call subject that loadCard returns.
 */
package com.evtetec.prism.cards.ui

import android.net.Uri
import android.view.View
import app.card2.CardPresenter
import app.card2.ComponentAction
import com.evtetec.extensions.resolveThemeAttribute
import com.evtetec.prism.cards.ui.helper.setTextOrHide
import com.evtetec.model.core.LinkSpan
import com.evtetec.prism.card.ComponentDetail.Standard.Body.BodyBehavior
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail.Standard.Body
import com.evtetec.widget.expandabletext.ExpandableTextView
import com.evtetec.widget.styleabletext.Styling
import com.evtetec.widget.styleabletext.StylingInfo
import com.evtetec.widget.styleabletext.StylingMarker
import databinding.BodyBinding
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import styles.HeadlineTextSizes

/**
 * Handles binding of body components.
 */
class BodyComponentBinder(
    private val rootView: View,
    textAppearanceStylingProvider: StylingMarker? = null
) : CardPresenter<Body> {
    private val binding = BodyBinding.bind(rootView)

    override fun loadCard(cardData: ComponentData<Body>): Observable<ComponentAction> {
        // The subject is serialized so onNext calls from separate link click handlers are
        // delivered one at a time; nothing here ever completes it.
        val clickSubject =
            PublishSubject.create<ComponentAction>().toSerialized()

        val bodyBehavior = cardData.detail.behaviors.any { it is BodyBehavior }

        // Expansion is switched on as soon as one BodyBehavior is present and is set to false
        // otherwise, so no earlier value is kept.
        binding.body.enableExpandableBehavior = bodyBehavior

        applyDefaultStyle()
        bindBodyText(cardData, clickSubject)
        // Runs after bindBodyText. Each BodyBehavior sets the text again with the body's styles and
        // links, and with several behaviors the last one's maxLines and collapse state are left applied.
        cardData.detail.behaviors.filterIsInstance<BodyBehavior>()
            .forEach { applyExpandable(binding.body, cardData.detail, it, buildLinkStyles(cardData, clickSubject)) }

        return clickSubject
    }

    private fun applyExpandable(
        view: ExpandableTextView,
        bodyDetail: Body,
        bodyBehavior: BodyBehavior,
        styleList: List<StylingInfo>
    ) {
        view.collapseMaxLines = bodyBehavior.maxLines
        if (bodyBehavior.isCollapsed) {
            view.collapse()
        } else {
            view.expand()
        }
        // Sets the text again after the line limit and collapse state are applied, using an empty
        // string when the text is null.
        view.setStyledText(bodyDetail.text.orEmpty(), styleList)
    }

    private fun applyBodyAppearance() {
        binding.body.setTextAppearance(HeadlineTextSizes.bodyText)
    }

    private fun applyDefaultStyle() {
        applyBodyAppearance()
        // The color is set after setTextAppearance because the appearance may carry its own text
        // color, which this call overrides.
        binding.body.setTextColor(rootView.context.resolveThemeAttribute(android.R.attr.textColorSecondary))
    }

    private fun bindBodyText(cardData: ComponentData<Body>, clickSubject: Subject<ComponentAction>) {
        val styleList = buildLinkStyles(cardData, clickSubject)

        val text = cardData.detail.text
        // Styled text is used only when there is both text and at least one style; otherwise the
        // plain path also handles null or empty text.
        if (styleList.isNotEmpty() && !text.isNullOrEmpty()) {
            binding.body.setStyledText(text, styleList)
        } else {
            binding.body.setTextOrHide(text)
        }
    }

    /**
     * The resulting order is createStyleList entries first, then the body's own styles, then one
     * clickable span per link at that link's start and length.
     */
    private fun buildLinkStyles(
        cardData: ComponentData<Body>,
        clickSubject: Subject<ComponentAction>
    ): MutableList<StylingInfo> {
        val styleList = cardData.detail.styles.toMutableList()
        val linkStyleList = cardData.detail.links.map { link ->
            val styling = linkStyling(link, clickSubject, cardData)
            StylingInfo(styling, link.start, link.length)
        }
        styleList.addAll(linkStyleList)
        styleList.addAll(0, listOf(createStyleList(cardData.detail)).flatten())
        return styleList
    }

    private fun createStyleList(bodyDetail: Body): List<StylingInfo> {
        return arrayListOf<StylingInfo>().apply {
            bodyDetail.text
        }
    }

    /**
     * Each click parses the link's url into a Uri and emits a ComponentAction carrying it together
     * with this card's data.
     */
    fun linkStyling(
        link: LinkSpan,
        clickSubject: Subject<ComponentAction>,
        cardData: ComponentData<Body>
    ): Styling.Clickable = Styling.Clickable(
        onClick = {
            val uri = Uri.parse(link.url)
            clickSubject.onNext(ComponentAction(uri, cardData))
        }
    )
}
