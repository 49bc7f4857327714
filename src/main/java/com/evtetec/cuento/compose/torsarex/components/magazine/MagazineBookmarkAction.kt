/*
 * Chooses which magazine bookmark button to draw from a component's bookmark personalization
 * state. An Updating state shows a spinner with an updating label. An Empty state draws nothing, a
 * Value state uses its stored flag, and an Initial state is treated as not bookmarked. A private
 * helper maps that flag to a label, an action Uri and an icon for MagazineActionButton.
 */
package com.evtetec.cuento.compose.torsarex.components.magazine

import app.card2.ComponentAction
import app.card2.overflowUri
import app.card2.removeBookmarkUri
import androidx.compose.runtime.Composable
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.personalization.BookmarkPersonalization
import com.evtetec.prism.card.personalization.Personalization.State
import palette.IconKeys
import palette.StringKeys
import app.android.StringResources

@Composable
internal fun MagazineBookmarkAction(componentData: ComponentData<*>,
                                    actionHandler: (ComponentAction) -> Unit,
                                    stringHelper: StringResources) {

    // There is no else branch, so a personalization of any other type, or null, draws nothing.
    when (val personalization = componentData.personalization) {
        is BookmarkPersonalization -> {
            when (val bookmarkState = personalization.bookmarkState) {
                is State.Updating -> {
                    // Passes no actionUri or icon, so the button shows only the spinner and label
                    // and cannot be tapped.
                    MagazineActionButton(componentData,
                                         actionHandler,
                                         stringHelper.getString(StringKeys.bookmark_updating_label),
                                         stringHelper,
                                         loading = true)
                }
                is State.Empty -> { }
                is State.Value -> {
                    // Value carries the current bookmark flag as its data.
                    MagazineBookmarkStateActionButton(componentData,
                                                      actionHandler,
                                                      bookmarkState.data,
                                                      stringHelper)
                }
                is State.Initial -> {
                    MagazineBookmarkStateActionButton(componentData,
                                                      actionHandler,
                                                      false,
                                                      stringHelper)
                }
            }
        }
    }
}

/**
 * Neither branch sets bottomSheet, so a tap sends the action straight to the handler with no
 * sheet.
 */
@Composable
private fun MagazineBookmarkStateActionButton(componentData: ComponentData<*>,
                                              actionHandler: (ComponentAction) -> Unit,
                                              bookmarked: Boolean,
                                              stringHelper: StringResources) {
    if (bookmarked) {
        // The positional arguments are loading = false, actionUri = removeBookmarkUri and
        // iconResourceId = ic_bookmarked.
        MagazineActionButton(componentData,
                             actionHandler,
                             stringHelper.getString(StringKeys.bookmarked_label),
                             stringHelper,
                             false,
                             removeBookmarkUri,
                             IconKeys.ic_bookmarked)
    } else {
        // For an item that is not bookmarked, a tap sends overflowUri rather than a
        // bookmark-specific Uri, with the ic_bookmark icon.
        MagazineActionButton(componentData,
                             actionHandler,
                             stringHelper.getString(StringKeys.bookmark_label),
                             stringHelper,
                             false,
                             overflowUri,
                             IconKeys.ic_bookmark)
    }
}
