/*
 * Immutable screen state for the settings page, produced by the reducer.
 */
package com.evtetec.settings.viewmodel.pagefragment

import com.evtetec.mvi.ViewState
import app.content5.ContentItem
import app.settings2.DialogInformation
import app.content2.BaseSettingsItem

/**
 * settingsData is the only field without a default, so every construction must supply it. The
 * other fields start empty, null or false, except up navigation, which starts visible.
 */
data class PageViewState(
        val title: String = "",
        val settingsData: List<List<ContentItem>>,
        val showLogOutDialog: Boolean = false,
        val showMigrationErrorDialog: Boolean = false,
        val showUpNavigation: Boolean = true,
        val dialogInformation: DialogInformation? = null,
        val toast: Toast? = null,
        val supportItemPage: BaseSettingsItem? = null
) : ViewState
