/*
 * Binds a group card's header: title, secondary text, an optional "view more" link from the first
 * inline header action, and an optional icon resolved through the image provider. The header
 * container is then hidden if none of its children ended up visible.
 */
package com.evtetec.prism.cards.ui

import android.net.Uri
import android.view.View
import androidx.core.view.children
import com.evtetec.extensions.setAccessibilityHeading
import com.evtetec.extensions.setGone
import com.evtetec.extensions.show
import com.evtetec.extensions.showIf
import com.evtetec.extensions.showOrGone
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.ui.helper.ImageResourceIdProvider
import databinding.ItemComponentGroup as AuthenticationItem

/**
 * A null id hides the icon; otherwise the icon is made visible and then given the resolved
 * drawable.
 */
fun AuthenticationItem.bindCardIcon(imageResourceId: Int?) {
    imageResourceId?.let {
        cardIcon.show()
        cardIcon.setImageResource(it)
    } ?: cardIcon.setGone()
}

fun AuthenticationItem.updateHeaderSection(
    detail: ComponentDetail.CardDetail.GroupCard,
    imageResourceIdProvider: ImageResourceIdProvider
) {
    val headerAction = detail.header?.actions?.inline?.firstOrNull()
    val uri = headerAction?.let { Uri.parse(it.action) }

    cardTitle.updateTextOrGone(detail.header?.primaryText)
    cardTitle.setAccessibilityHeading()
    cardTitleDescription.updateTextOrGone(detail.header?.secondaryText)

    // Shown only when a first inline action exists and its title is non-blank; the text is
    // assigned only in that case.
    viewMore.showIf(uri != null && headerAction?.title?.isNotBlank() == true) {
        viewMore.text = headerAction?.title
    }

    val imageResourceId = detail.header?.icon?.icon
        ?.let { imageResourceIdProvider.resolveImageResourceId(it) }

    // Must run before the header visibility check at the end, which reads the icon's resulting
    // visibility along with the title and link.
    bindCardIcon(imageResourceId)

    root.setAccessibilityHeading()
    cardTitle.setAccessibilityHeading()

    // The header is only shown while at least one of its children is visible
    cardHeader.showOrGone(cardHeader.children.any { it.visibility == View.VISIBLE })
}
