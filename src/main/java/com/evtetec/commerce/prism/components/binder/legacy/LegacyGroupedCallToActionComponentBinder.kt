/*
 * Binds the grouped call-to-action card, which shows a title, an HTML subtitle, two HTML legal
 * lines and one button. The subtitle and legal strings pass through buildHtml, which wraps them in
 * a centred unordered list before parsing. The returned stream merges button taps, which run the
 * shared button action helper, with taps on the first legal line.
 */
package com.evtetec.commerce.prism.components.binder.legacy

import android.net.Uri
import android.text.Spanned
import android.view.View
import androidx.core.text.HtmlCompat
import app.card2.CardPresenter
import app.card2.ComponentAction
import com.evtetec.commerce.prism.components.buttonActionObservable
import com.evtetec.extension.rx.justFlowable
import com.evtetec.extensions.showOrInvisible
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.prism.card.ComponentData
import app.legacy.LegacyGroupedCallToActionData
import databinding.GroupedCtaLayoutBinding
import io.reactivex.Observable
import com.jakewharton.rxbinding3.view.clicks
class LegacyGroupedCallToActionComponentBinder(view: View) :
    CardPresenter<LegacyGroupedCallToActionData> {
    private val binding = GroupedCtaLayoutBinding.bind(view)

    /**
     * Null content becomes an empty string, so a Spanned is always returned; every call in this
     * class keeps the default and so gets the list wrapper.
     */
    private fun buildHtml(content: String?, useUnorderedList: Boolean = true): Spanned {
        val html = if (useUnorderedList) {
            "<ul style=\"text-align: center\">${content ?: ""}</ul>"
        } else {
            content ?: ""
        }
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    override fun loadCard(cardData: ComponentData<LegacyGroupedCallToActionData>): Observable<ComponentAction> {
        binding.title.updateTextOrGone(cardData.detail.title)
        binding.subTitle.updateTextOrGone(buildHtml(cardData.detail.subTitle))
        binding.legal1.updateTextOrGone(buildHtml(cardData.detail.legal1))
        binding.legal2.updateTextOrGone(buildHtml(cardData.detail.legal2))
        binding.paywallButton.updateTextOrGone(cardData.detail.groupedCallToActionButton.text)
        binding.paywallButton.showOrInvisible(cardData.detail.groupedCallToActionButton.visible)
        // Each tap builds a fresh action stream from the button data and the card via
        // buttonActionObservable.
        val buttonClicks = binding.paywallButton.clicks().flatMap {
            buttonActionObservable(cardData.detail.groupedCallToActionButton, cardData)
        }
        // Only legal1 takes taps; legal2 has none. A tap navigates to legal1Event's
        // originalUri only when legal1Event is set.
        val legalClicks = binding.legal1.clicks().flatMap {
            cardData.detail.legal1Event?.let {
                justFlowable(ComponentAction(Uri.parse(it.originalUri), cardData))
            } ?: Observable.never<ComponentAction>()
        }
        // Either source can emit first, and merge passes both through in tap order.
        return Observable.merge(buttonClicks, legalClicks)
    }
}
