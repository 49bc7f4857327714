package com.evtetec.prism.ui.torsarex.personalization

import android.widget.TextView
import app.card2.CardDeepLinks
import app.card2.ComponentAction
import `as`.a_2
import com.evtetec.extensions.setAccessibilityLabel
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.personalization.BookmarkPersonalization
import com.evtetec.prism.card.personalization.Personalization
import databinding.ActionItemLayoutBinding
import hs.p_2
import resources.R

/**
 * The action is hidden unless the card carries bookmark personalization. An Initial state is drawn
 * as not bookmarked.
 */
fun ActionItemLayoutBinding.bindBookmarkAction(data: ComponentData<*>): p_2<ComponentAction> =
    run {
        when (val personalization = data.personalization) {
            is BookmarkPersonalization -> {
                when (val bookmarkState = personalization.bookmarkState) {
                    is Personalization.State.Empty -> hideAction()
                    is Personalization.State.Updating -> bindBookmarkDisabled()
                    is Personalization.State.Initial -> bindBookmarkState(data, false)
                    is Personalization.State.Value -> bindBookmarkState(data, bookmarkState.data)
                }
            } else -> {
                hideAction()
            }
        }
    }

private fun ActionItemLayoutBinding.bindBookmarkState(
    data: ComponentData<*>,
    isBookmarked: Boolean
): p_2<ComponentAction> {
    // Passing true shows the icon, not the spinner, and enables taps.
    setActionLoading(true)
    actionIcon.setImageResource(R.drawable.ic_bookmark)
    actionIcon.isSelected = isBookmarked
    actionText.setBookmarkText(isBookmarked)
    // A bookmarked item taps to remove the bookmark. Otherwise the tap opens the overflow deep
    // link instead of bookmarking directly.
    val actionUri =
        if (isBookmarked) {
            CardDeepLinks.removeBookmarkUri
        } else {
            CardDeepLinks.overflowUri
        }
    root.setAccessibilityLabel()
    // This must follow setBookmarkText so screen readers hear the current state's label.
    root.contentDescription = actionText.text
    return a_2.a(root).M0 {
        ComponentAction(
            deepLinkUri = actionUri,
            meta = data
        )
    }
}

private fun ActionItemLayoutBinding.bindBookmarkDisabled(): p_2<ComponentAction> = bindBookmarkDisabledState()

private fun TextView.setBookmarkText(isBookmarked: Boolean) {
    setText(
        if (isBookmarked) {
            R.string.bookmarked
        } else {
            R.string.bookmark
        }
    )
}

/**
 * While a bookmark update runs, the spinner replaces the icon and the row is disabled, so it
 * cannot be tapped again mid-update.
 */
private fun ActionItemLayoutBinding.bindBookmarkDisabledState(): p_2<ComponentAction> {
    setActionLoading(false)
    actionText.setText(R.string.bookmark_updating)
    return p_2.i0()
}
