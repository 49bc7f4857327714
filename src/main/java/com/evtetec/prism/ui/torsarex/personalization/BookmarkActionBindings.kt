/*
 * Binds the bookmark action row from a component's bookmark state and returns the stream of click
 * actions it produces. bindBookmarkAction picks a path by state. No bookmark personalization or an
 * Empty state removes the row. Updating shows a disabled updating label with no clicks. Initial or
 * Value shows a tappable bookmark whose click action depends on whether the item is bookmarked.
 */
package com.evtetec.prism.ui.torsarex.personalization

import android.widget.TextView
import app.card2.overflowUri
import app.card2.removeBookmarkUri
import app.card2.ComponentAction
import com.jakewharton.rxbinding3.view.clicks
import com.evtetec.extensions.setAccessibilityButtonRole
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.personalization.BookmarkPersonalization
import com.evtetec.prism.card.personalization.Personalization
import databinding.ActionItemLayoutBinding
import io.reactivex.Observable
import resources.R

fun ActionItemLayoutBinding.bindBookmarkAction(data: ComponentData<*>): Observable<ComponentAction> =
    run {
        when (val personalization = data.personalization) {
            is BookmarkPersonalization -> {
                // Initial is treated as not bookmarked, so it shows the plain bookmark label and
                // icon.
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
): Observable<ComponentAction> {
    setActionLoading(true)
    actionIcon.setImageResource(R.drawable.ic_bookmark)
    actionIcon.isSelected = isBookmarked
    // The label is set before the content description is copied from it below, so screen readers
    // hear the current bookmarked or bookmark text.
    actionText.setBookmarkText(isBookmarked)
    // A click on a bookmarked item requests removal; a click on an unbookmarked one sends
    // overflowUri instead.
    val actionUri =
        if (isBookmarked) {
            removeBookmarkUri
        } else {
            overflowUri
        }
    root.setAccessibilityButtonRole()
    root.contentDescription = actionText.text
    return root.clicks().map {
        ComponentAction(
            uri = actionUri,
            componentData = data
        )
    }
}

private fun ActionItemLayoutBinding.bindBookmarkDisabled(): Observable<ComponentAction> = bindBookmarkDisabledState()

private fun TextView.setBookmarkText(isBookmarked: Boolean) {
    setText(
        if (isBookmarked) {
            R.string.bookmarked
        } else {
            R.string.bookmark
        }
    )
}

private fun ActionItemLayoutBinding.bindBookmarkDisabledState(): Observable<ComponentAction> {
    setActionLoading(false)
    actionText.setText(R.string.bookmark_updating)
    return Observable.empty()
}
