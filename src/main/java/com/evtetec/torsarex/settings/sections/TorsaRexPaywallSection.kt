/*
 * Chooses the account-related settings section from the current sign-in state. create() reads the
 * first OneId state. A logged-in profile yields a placeholder section. Otherwise the paywall
 * checker's container is wrapped in a Paywall section. Any error along the way is logged and
 * replaced by a static section of three login deep links.
 */
package com.evtetec.torsarex.settings.sections

import com.evtetec.commerce.PaywallChecker
import com.evtetec.commerce.PaywallContentAction
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.log.Logger
import com.evtetec.settings.model.SettingsType
import com.natgeomobile.ngmagazine.R
import container.CommerceContainer
import io.reactivex.Maybe
import app.android.StringResources
import app.settings2.SettingsContent
import app.settings2.SettingsSection

/**
 * Section id used for the placeholder emitted for logged-in users; that section carries no
 * content.
 */
private const val DISABLED_TOGGLE_SECTION_ID = "-1"

class TorsaRexPaywallSection(
    private val oneIdRepository: OneIdRepository,
    private val paywallRepository: PaywallChecker,
    private val stringHelper: StringResources
) {
    /**
     * firstOrError turns the state stream into a Single that errors if the stream ends without a
     * value. filter then turns it into a Maybe that is empty for logged-out users. checkPaywall is
     * called while the chain is being assembled, but its result is only subscribed to when that
     * Maybe is empty.
     */
    fun create(): Maybe<SettingsSection> =
        oneIdRepository
            .state
            .firstOrError()
            .filter { it.profile.isLoggedIn }
            .flatMap {   // logged-in users get a placeholder section instead of the paywall
                Maybe.just(
                    SettingsSection(
                        id = DISABLED_TOGGLE_SECTION_ID,
                        title = ""
                    )
                )
            }
            .switchIfEmpty(paywallRepository.checkPaywall(PaywallContentAction.Settings)
                .flatMapMaybe { Maybe.just(paywallSection(it)) })
            // on any failure, log it and fall back to the account section
            .onErrorReturn { throwable ->
                Logger.get().error(throwable, "Failed to create paywall")
                accountSection()
            }

    private fun accountSection() = SettingsSection(
        id = "17",
        title = "ACCOUNT",
        content = listOf(
            SettingsContent(
                id = "171",
                type = SettingsType.Deeplink,
                title = stringHelper.getString(R.string.account_get_access),
                url = "account://login"
            ),
            SettingsContent(
                id = "172",
                type = SettingsType.Deeplink,
                title = stringHelper.getString(R.string.account_sign_in),
                url = "account://login"
            ),
            SettingsContent(
                id = "173",
                type = SettingsType.Deeplink,
                title = stringHelper.getString(R.string.account_restore_purchase),
                url = "account://login"
            )
        )
    )

    /**
     * Uses the same section id 17 and item id 171 as accountSection.
     */
    private fun paywallSection(commerceContainer: CommerceContainer) = SettingsSection(
        id = "17",
        title = "",
        content = listOf(
            SettingsContent(
                id = "171",
                type = SettingsType.Paywall,
                title = "",
                paywall = commerceContainer
            )
        )
    )
}
