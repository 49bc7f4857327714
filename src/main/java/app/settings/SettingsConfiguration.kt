package app.settings

import app.content2.BaseSettingsItem
import cards.BindablePresenter
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Configures the settings screen.
 *
 * restartOnLogOut - Should the app be restarted on log out.
 * purchaseEnabled - If the purchase option is visible in the settings menu
 * brandSpecificItemAdapters - A list of brand specific items that are displayed in the settings
 * supportPageItem - Optional brand specific support page item
 * doOnHostChange - Runs when the host changes
 */
data class SettingsConfiguration(
    val restartOnLogOut: Boolean,
    val purchaseEnabled: Boolean,
    val brandSpecificItemAdapters: List<BindablePresenter<*>>,
    val supportPageItem: Single<BaseSettingsItem>? = null,
    val doOnHostChange: Completable = Completable.complete()
)
