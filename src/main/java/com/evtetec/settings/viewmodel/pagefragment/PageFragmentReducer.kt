/*
 * Turns each PageAction into the next PageViewState for the settings page by copying or rebuilding
 * the state, never mutating it. Initialize and Refresh build a fresh state. The two save actions
 * rewrite matching items inside the nested settingsData lists. The rest set or clear single fields
 * such as toast, dialogs or up-navigation, and many return the current state unchanged.
 */
package com.evtetec.settings.viewmodel.pagefragment

import app.content2.OptionContent
import app.content2.ToggleContent as ContentItem
import com.evtetec.mvi.Reducer

class PageFragmentReducer : Reducer<PageAction, PageViewState> {
    /**
     * Clears all three dialog-related fields in one copy; toast, title and settingsData are kept
     * as they are.
     */
    private fun resetViewState(currentViewState: PageViewState): PageViewState {
        return currentViewState.copy(showLogOutDialog = false, dialogInformation = null, showMigrationErrorDialog = false)
    }

    /**
     * Walks every section and every item, so each ToggleContent (imported as ContentItem) with a
     * matching id gets the new state, including duplicates in other sections; an id that matches a
     * non-toggle item changes nothing.
     */
    private fun updateContentItems(result: PageAction.SaveItemStateToPreference, currentViewState: PageViewState): PageViewState {
        return currentViewState.copy(settingsData = currentViewState.settingsData.map {
            it.map { item ->
                if (item.id == result.data.getContentId() && item is ContentItem) {
                    item.copy(defaultValue = result.data.getState())
                } else {
                    item
                }
            }
        })
    }

    /**
     * Same walk as updateContentItems but for OptionContent, writing the saved value into
     * defaultKey; e.g. a saved value whose id belongs to a ToggleContent leaves the list
     * unchanged.
     */
    private fun updateButtonItems(result: PageAction.SaveItemToPreference, currentViewState: PageViewState): PageViewState {
        return currentViewState.copy(settingsData = currentViewState.settingsData.map {
            it.map { item ->
                if (item.id == result.data.getContentId() && item is OptionContent) {
                    item.copy(defaultKey = result.data.getValue())
                } else {
                    item
                }
            }
        })
    }

    /**
     * The when has no else branch, so a new PageAction subtype needs its own case here. Initialize
     * and Refresh call the constructor, so every field except title and settingsData goes back to
     * its default, dropping any pending toast or open dialog.
     */
    override fun reduce(currentViewState: PageViewState, result: PageAction): PageViewState {
        return when (result) {
            is PageAction.Initialize -> PageViewState(result.pageTitle, result.settingsData)
            is PageAction.Refresh -> PageViewState(currentViewState.title, result.settingsData)
            is PageAction.SaveItemStateToPreference -> updateContentItems(result, currentViewState)
            is PageAction.SaveItemToPreference -> updateButtonItems(result, currentViewState)
            is PageAction.Start -> currentViewState.copy(toast = null)
            is PageAction.Purchase,
            is PageAction.ActivationError,
            is PageAction.Stop,
            is PageAction.Close,
            is PageAction.Reload -> currentViewState
            is PageAction.HandleAction -> currentViewState
            is PageAction.Exit -> currentViewState
            is PageAction.ShowDialog -> currentViewState.copy(dialogInformation = result.dialogInformation)
            is PageAction.MigrationErrorDialog -> {
                currentViewState.copy(
                        showMigrationErrorDialog = true,
                        supportItemPage = result.settingsItem
                )
            }
            is PageAction.Resume -> currentViewState.copy(showLogOutDialog = true)
            is PageAction.LoadPage -> currentViewState
            is PageAction.Reset -> resetViewState(currentViewState)
            is PageAction.ShowSnackBar -> currentViewState.copy(
                    toast = Toast(
                            result.message
                    )
            )
            is PageAction.UpdateUpNavigation -> currentViewState.copy(showUpNavigation = result.visible)
        }
    }
}
