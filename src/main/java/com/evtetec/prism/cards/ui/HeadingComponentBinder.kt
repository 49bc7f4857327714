/*
 * Binds a Heading component into one text view. The view is marked as an accessibility heading and
 * its text appearance is chosen from the heading level. The text gets clickable spans when the
 * heading carries links. Each loadCard creates a fresh serialized PublishSubject, and each span's
 * click handler pushes a ComponentAction with the link's parsed URL into it. That subject is
 * returned as the card's action stream, and clicks made before anyone subscribes are not replayed.
 */
package com.evtetec.prism.cards.ui

import android.net.Uri
import android.view.View
import app.card2.CardPresenter
import app.card2.ComponentAction
import com.evtetec.extensions.setAccessibilityHeading
import com.evtetec.model.core.LinkSpan
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail.Standard.Heading
import com.evtetec.widget.styleabletext.Styling
import com.evtetec.widget.styleabletext.StylingInfo
import com.evtetec.widget.styleabletext.applyStyling
import databinding.HeadingComponentBinding
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class HeadingComponentBinder(view: View) : CardPresenter<Heading> {

    private val binding = HeadingComponentBinding.bind(view)

    override fun loadCard(cardData: ComponentData<Heading>): Observable<ComponentAction> {
        // This is a new subject per call, so a subscriber only sees clicks on spans created in
        // this bind.
        val clickSubject = PublishSubject.create<ComponentAction>().toSerialized()

        with(binding) {
            heading.setAccessibilityHeading()
            applyHeading(cardData, clickSubject)
            applyTextAppearance(cardData)
        }

        return clickSubject
    }

    private fun applyHeading(cardData: ComponentData<Heading>, clickSubject: Subject<ComponentAction>) {
        // Each LinkSpan becomes a clickable styling covering its start and length in the heading
        // text.
        val stylingList = cardData.detail.links.map {
            StylingInfo(linkToStyling(it, clickSubject, cardData), it.start, it.length)
        }

        // The mapped list is never null, so this only distinguishes "no links", which sets plain
        // text.
        if (stylingList.isNullOrEmpty()) {
            binding.heading.text = cardData.detail.text
        } else {
            binding.heading.applyStyling(cardData.detail.text, stylingList)
        }
    }

    private fun applyTextAppearance(cardData: ComponentData<Heading>) {
        // The style resource is derived from the heading level through getHeadlineSize.
        binding.heading.setTextAppearance(getHeadlineSize(cardData.detail.level))
    }

    /**
     * The link URL is parsed when the span is clicked, not when the heading is bound.
     */
    fun linkToStyling(link: LinkSpan, clickSubject: Subject<ComponentAction>, data: ComponentData<Heading>) =
        Styling.Clickable(onClick = {
            val uri = Uri.parse(link.url)
            clickSubject.onNext(ComponentAction(uri, data))
        })
}
