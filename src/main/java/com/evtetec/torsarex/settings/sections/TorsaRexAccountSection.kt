/*
 * Builds the account section of the settings screen as a Maybe. It zips three one-shot reads (the
 * identity profile, subscription items taken from entitlements or owned purchases, and the set of
 * owned purchases), then picks the items by login and purchase state. Each read takes only the
 * first value of its stream, so the section shows the state at call time and does not update
 * later. Subscribe and manage-subscription share id 163, but they never appear in the same list.
 */
package com.evtetec.torsarex.settings.sections

import app.android.StringResources
import app.settings2.SettingsContent
import app.settings2.SettingsSection
import com.evtetec.entitlement.dtci.DtciEntitlement
import com.evtetec.identity.oneid.OneIdProfile
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.log.Logger2
import com.evtetec.purchase.PurchaseRecord
import com.evtetec.purchase.PurchasesProvider
import com.evtetec.settings.model.SettingsType
import com.natgeomobile.ngmagazine.R
import domain.entitlement.EntitlementSet
import io.reactivex.Maybe

class TorsaRexAccountSection(
    private val oneIdRepository: OneIdRepository,
    private val purchaseRepository: PurchasesProvider<*>,
    private val entitlementRepository: EntitlementSet<DtciEntitlement>,
    private val stringHelper: StringResources,
) {
    /**
     * zip emits only when all three sources emit. An empty profile makes the whole result empty.
     * An error from purchasedProducts fails it, while errors in subscribeOrRestore are recovered.
     */
    fun createAccountSection(): Maybe<SettingsSection> {
        return Maybe.zip(
            fetchProfile(),
            subscribeOrRestore(),
            purchasedProducts(),
        ) { profile, items, purchases ->
            when {
                // Only logged-in users get the entitlement or purchase items and the sign-out
                // item.
                profile.isLoggedIn -> {
                    val fullItems = buildAccountItems(profile, items)
                    buildSection(fullItems)
                }
                // When logged out, owned purchases give the in-app manage link plus print. Without
                // purchases, only print is shown. Subscribe and restore are never offered here.
                purchases.isNotEmpty() -> buildSection(listOf(manageSubscriptionItem(true), printSubscriptionItem()))
                else -> buildSection(listOf(printSubscriptionItem()))
            }
        }
    }

    /**
     * The order is fixed: email, manage account, subscription items, print, sign out. For example,
     * a Google entitlement gives ids 161, 162, 163, 166, 165.
     */
    private fun buildAccountItems(profile: OneIdProfile, items: List<SettingsContent>): List<SettingsContent> {
        // A blank email falls back to userName, and to an empty title if userName is null.
        val emailItem = SettingsContent(
            id = "161",
            title = profile.email.ifBlank { profile.userName ?: "" },
            type = SettingsType.TextOnly,
            titlePosition = "left",
        )
        val accountManageItem = SettingsContent(
            id = "162",
            type = SettingsType.Deeplink,
            title = stringHelper.getString(R.string.account_manage),
            url = "account://manageAccount",
        )
        val signOutItem = SettingsContent(
            id = "165",
            type = SettingsType.Authentication,
            title = stringHelper.getString(R.string.account_sign_out),
            titlePosition = "center",
        )
        val printSubItem = printSubscriptionItem()
        return listOf(emailItem, accountManageItem) + items + printSubItem + signOutItem
    }

    private fun buildSection(items: List<SettingsContent>): SettingsSection {
        return SettingsSection(
            id = "16",
            title = stringHelper.getString(R.string.account_title),
            content = items,
        )
    }

    /**
     * Entitlements take priority, and owned purchases are checked only when there are none. Any
     * error is logged and replaced by subscribe plus restore. This includes the
     * NoSuchElementException from firstOrError when a stream completes without a value.
     */
    private fun subscribeOrRestore(): Maybe<List<SettingsContent>> {
        return entitledSection()
            .switchIfEmpty(subscribedSection())
            .onErrorReturn { error ->
                Logger2.error().log(error, "Error creating accounts section")
                listOf(subscribeItem(), restorePurchaseItem())
            }
    }

    /**
     * Non-empty entitlements give a single manage item with no restore item. If any issuer is
     * "google", the in-app URL is used; otherwise the web URL is used.
     */
    private fun entitledSection(): Maybe<List<SettingsContent>> {
        return entitlementRepository.entitlementsFlow()
            .firstOrError()
            .flatMapMaybe { entitlements ->
                if (entitlements.isNotEmpty()) {
                    // Google-issued entitlements are managed in the app, others on the web
                    val isGoogle = entitlements.any { it.issuer == "google" }
                    Maybe.just(listOf(manageSubscriptionItem(isGoogle)))
                } else Maybe.empty()
            }
    }

    /**
     * true gives the in-app manage path, and false gives the web path.
     */
    private fun manageSubscriptionItem(local: Boolean) =
        SettingsContent(
            id = "163",
            type = SettingsType.Deeplink,
            title = stringHelper.getString(R.string.account_manage_subscription),
            url = if (local) {
                "account://manageSubscription"
            } else {
                "account://manageSubscription/web"
            },
        )

    /**
     * This always emits, never completes empty, so the switchIfEmpty chain ends here.
     */
    private fun subscribedSection(): Maybe<List<SettingsContent>> {
        return purchaseRepository.getOwnedPurchases().firstOrError()
            .flatMapMaybe { purchases ->
                Maybe.just(
                    if (purchases.isNotEmpty()) {
                        listOf(manageSubscriptionItem(true), restorePurchaseItem())
                    } else {
                        listOf(subscribeItem(), restorePurchaseItem())
                    },
                )
            }
    }

    /**
     * Completes empty if the state stream ends without emitting, which empties the whole section.
     */
    private fun fetchProfile(): Maybe<OneIdProfile> {
        return oneIdRepository.state.firstElement()
            .map { it.profile }
    }

    /**
     * Reads owned purchases again, separately from subscribedSection. Errors here are not caught.
     */
    private fun purchasedProducts(): Maybe<out Set<PurchaseRecord>> {
        return purchaseRepository.getOwnedPurchases().firstOrError()
            .toMaybe()
    }

    private fun restorePurchaseItem(): SettingsContent {
        return SettingsContent(
            id = "164",
            type = SettingsType.Deeplink,
            title = stringHelper.getString(R.string.account_restore_purchase),
            url = "account://restore",
        )
    }

    private fun subscribeItem(): SettingsContent {
        return SettingsContent(
            id = "163",
            type = SettingsType.Deeplink,
            title = stringHelper.getString(R.string.account_subscribe),
            url = "account://paywall",
        )
    }

    /**
     * Every branch of createAccountSection includes this item.
     */
    private fun printSubscriptionItem(): SettingsContent {
        return SettingsContent(
            id = "166",
            type = SettingsType.LinkPrintSubscription,
            title = stringHelper.getString(R.string.account_link_print_subscription),
            subTitle = stringHelper.getString(R.string.account_link_print_subscription_description),
        )
    }
}
