/*
 * Headline helpers: one takes the first inline action of a regular card, the other fills a
 * headline slot with either a logo image or text.
 */
package com.evtetec.prism.cards.ui

import android.widget.ImageView
import android.widget.TextView
import com.evtetec.extensions.setGone
import com.evtetec.extensions.setTextOrGone
import com.evtetec.extensions.showOrGone
import com.evtetec.model.core.InlineAction
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.ui.widgets.unison.loadImage

public fun getFirstHeadlineImage(card: ComponentDetail.CardDetail.RegularCard): InlineAction? {
    return findFirstImage(card)
}

private fun findFirstImage(card: ComponentDetail.CardDetail.RegularCard): InlineAction? {
    // A null action, a null inline list or an empty list all yield null.
    return card.action?.inline?.firstOrNull()
}

public fun bindHeadline(
    headlineText: String,
    headlineTextView: TextView,
    headlineLogo: String,
    headlineLogoImageView: ImageView
) {
    headlineLogoImageView.showOrGone(headlineLogo.isNotBlank())

    // A non-blank logo hides the text view and loads the image; a blank one shows the text
    // instead.
    if (headlineLogo.isNotBlank()) {
        headlineTextView.setGone()
        headlineLogoImageView.loadImage(headlineLogo)
    } else {
        headlineTextView.setTextOrGone(headlineText)
    }
}
