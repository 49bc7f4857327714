package app.settings

import app.content2.BaseSettingsItem
import cards.BindablePresenter
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Configures the settings screen.
 *
 * isRestartOnLogOut - Should the app be restarted on log out.
 * isPurchaseEnabled - If the purchase option is visible in the settings menu
 * brandSpecificItemAdapters - A list of brand specific items that are displayed in the settings
 * supportPageItem - Optional brand specific support page item
 * doOnHostChange - Runs when the host changes
 */
data class SettingsConfiguration(
    val isRestartOnLogOut: Boolean,
    val isPurchaseEnabled: Boolean,
    val brandSpecificItemAdapters: List<BindablePresenter<*>>,
    val supportPageItem: Single<BaseSettingsItem>? = null,
    val doOnHostChange: Completable = Completable.complete()
)
