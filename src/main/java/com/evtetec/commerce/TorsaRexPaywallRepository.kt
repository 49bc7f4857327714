/*
 * Builds the CommerceContainer that drives a paywall screen, choosing how to assemble it from the
 * requested PaywallContentAction. checkPaywall dispatches to one private builder per action, and
 * most of those delegate to content(). content() resolves login and account-hold state, requests a
 * Flow from PaywallService at the URL given by paywallUrlProvider, zips it with the product
 * sections, and maps both through ContainerMapper2 with a screen style and analytics. Onboarding,
 * reboarding and settings send payment state or a device-subscription flag instead, and link print
 * subscription parses a bundled JSON asset with no products. Override flags in
 * PaywallRepositoryArguments can force the logged-in, on-hold or local-subscription values.
 */
package com.evtetec.commerce

import app.android.AssetReader
import app.content.SectionSource
import com.evtetec.api.commerce.model.Flow
import com.evtetec.commerce.CommercePaywallType.GENERIC
import com.evtetec.commerce.CommercePaywallType.ROADBLOCK
import com.evtetec.commerce.CommercePaywallType.UPSELL_TOAST
import com.evtetec.commerce.CommerceStartLocation.ARTICLE
import com.evtetec.commerce.CommerceStartLocation.LIBRARY
import com.evtetec.commerce.CommerceStartLocation.LINK_PRINT_SUBSCRIPTION
import com.evtetec.commerce.CommerceStartLocation.MAGAZINE
import com.evtetec.commerce.CommerceStartLocation.PHOTO
import com.evtetec.commerce.CommerceStartLocation.SETTINGS
import com.evtetec.commerce.screen.view.ScreenStyle
import com.evtetec.commerce.screen.view.ScreenStyle.BOTTOM_SHEET
import com.evtetec.commerce.screen.view.ScreenStyle.EMBEDDED
import com.evtetec.commerce.screen.view.ScreenStyle.REGULAR
import com.evtetec.entitlement.dtci.holdToState
import com.evtetec.extension.rx.successIfActive
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.purchase.CommerceAnalytics
import com.evtetec.purchase.PurchasesProvider
import com.squareup.moshi.Moshi
import container.CommerceContainer
import domain.entitlement.EntitlementGate
import io.reactivex.Single
import app.mapping.ContainerMapper2
import paywall.PaywallService
import rx.createSingle
import app.purchase.CuentoPurchase
import java.util.concurrent.TimeUnit

/**
 * Holds no mutable state of its own, so each checkPaywall call rebuilds its result from the
 * injected sources.
 */
class TorsaRexPaywallRepository(
    private val paywallApi: PaywallService,
    private val mapper: ContainerMapper2,
    private val oneIdRepository: OneIdRepository,
    private val purchaseRepository: PurchasesProvider<CuentoPurchase>,
    private val productRepository: SectionSource,
    private val accountHoldRepository: EntitlementGate,
    private val assetHelper: AssetReader,
    private val moshi: Moshi,
    private val paywallUrlProvider: () -> Single<String>
) : PaywallChecker {

    /**
     * Article roadblock shown as a bottom sheet, so the hold lookup still runs in content().
     */
    private fun articleRoadblock(paywallArguments: PaywallRepositoryArguments): Single<CommerceContainer> {
        return content(
            action = ARTICLE_ROADBLOCK,
            style = BOTTOM_SHEET,
            startLocation = ARTICLE,
            type = ROADBLOCK,
            paywallArguments = paywallArguments
        )
    }

    /**
     * Magazine roadblock uses the REGULAR style rather than a bottom sheet.
     */
    private fun magazineRoadblock(paywallArguments: PaywallRepositoryArguments): Single<CommerceContainer> {
        return content(
            action = MAGAZINE_ROADBLOCK,
            style = REGULAR,
            startLocation = MAGAZINE,
            type = ROADBLOCK,
            paywallArguments = paywallArguments
        )
    }

    /**
     * The request always sends VIDEO_ROADBLOCK, but analytics report UPSELL_TOAST instead of
     * ROADBLOCK when the paywall was opened from the meter toast.
     */
    private fun videoRoadblock(paywallArguments: PaywallRepositoryArguments): Single<CommerceContainer> {
        val paywallType = if (paywallArguments.fromMeterToast) UPSELL_TOAST else ROADBLOCK

        return content(
            action = VIDEO_ROADBLOCK,
            style = BOTTOM_SHEET,
            startLocation = CommerceStartLocation.VIDEO,
            type = paywallType,
            paywallArguments = paywallArguments
        )
    }

    /**
     * Interactive content roadblock in REGULAR style, with analytics start location INTERACTIVE.
     */
    private fun interactiveRoadblock(paywallArguments: PaywallRepositoryArguments): Single<CommerceContainer> {
        return content(
            action = INTERACTIVE_ROADBLOCK,
            style = REGULAR,
            startLocation = CommerceStartLocation.INTERACTIVE,
            type = ROADBLOCK,
            paywallArguments = paywallArguments
        )
    }

    /**
     * Gallery roadblock whose analytics start location is PHOTO, not a gallery value.
     */
    private fun galleryRoadblock(paywallArguments: PaywallRepositoryArguments): Single<CommerceContainer> {
        return content(
            action = GALLERY_ROADBLOCK,
            style = BOTTOM_SHEET,
            startLocation = PHOTO,
            type = ROADBLOCK,
            paywallArguments = paywallArguments
        )
    }

    /**
     * Never contacts the paywall service; the flow comes from a local asset and the product list
     * is empty. Analytics always report loggedIn = true here, whatever the OneId state is.
     */
    private fun linkPrintSubscription(paywallArguments: PaywallRepositoryArguments): Single<CommerceContainer> {
        return loadFlow(LINK_PRINT_SUBSCRIPTION_ACTION_FILE)
            .map { flow ->
                mapper.flowToCommerceContainer(
                    flow = flow,
                    products = listOf(),
                    screenStyle = REGULAR,
                    analytics = CommerceAnalytics(
                        startLocation = LINK_PRINT_SUBSCRIPTION.value,
                        type = CommercePaywallType.LINK_PRINT_SUBSCRIPTION.value,
                        meterRemaining = paywallArguments.meterRemaining,
                        editorialExclusive = paywallArguments.exclusive,
                        loggedIn = true
                    )
                )
            }
    }

    private fun generic(paywallArguments: PaywallRepositoryArguments): Single<CommerceContainer> {
        // Only analytics change here, because the action sent is always GENERIC_ACTION. For
        // example, "video" gives VIDEO, while null or any unlisted value such as "magazine" falls
        // back to ARTICLE.
        val startLocation = when (paywallArguments.locationOverride) {
            "gallery" -> PHOTO
            "video" -> CommerceStartLocation.VIDEO
            "settings" -> SETTINGS
            else -> ARTICLE
        }

        // Same meter-toast rule as the video roadblock: UPSELL_TOAST replaces GENERIC in analytics
        // only.
        val paywallType = if (paywallArguments.fromMeterToast) UPSELL_TOAST else GENERIC

        return content(
            action = GENERIC_ACTION,
            style = REGULAR,
            startLocation = startLocation,
            type = paywallType,
            paywallArguments = paywallArguments
        )
    }

    /**
     * EMBEDDED style makes content() use a fixed false hold state, so the library paywall never
     * queries accountHoldRepository.
     */
    private fun library(paywallArguments: PaywallRepositoryArguments): Single<CommerceContainer> {
        return content(
            action = LIBRARY_ACTION,
            style = EMBEDDED,
            startLocation = LIBRARY,
            type = ROADBLOCK,
            paywallArguments = paywallArguments
        )
    }

    /**
     * The paywall request waits until both the local-subscription check and the hold lookup
     * succeed; an error from either fails the whole Single before the service is called.
     */
    private fun settings(paywallArguments: PaywallRepositoryArguments): Single<CommerceContainer> {
        return localSubscriptionOrOverride(paywallArguments.localSubscriptionOverride)
            .zipWith(
                onHoldState(paywallArguments),
                { localSubscription, onHold ->
                    Pair(localSubscription, onHold)
                }
            )
            .flatMap { (localSubscription, _) ->
                val flow = paywallUrlProvider.invoke().flatMap {
                    // Unlike content(), this call sends hasDeviceSubscription and passes neither
                    // login nor content id.
                    paywallApi.paywall(
                        url = it,
                        action = SETTINGS_ACTION,
                        hasDeviceSubscription = localSubscription
                    )
                }
                val products = productRepository.getSections()

                // Single.zip subscribes to both the flow request and the sections, and fails if
                // either fails. Analytics carry only start location and type, with no meter,
                // exclusive or login fields.
                Single.zip(flow, products, { flow, products ->
                    mapper.flowToCommerceContainer(
                        flow,
                        products,
                        EMBEDDED,
                        analytics = CommerceAnalytics(
                            startLocation = SETTINGS.value,
                            type = CommercePaywallType.SETTINGS.value
                        )
                    )
                })
            }
    }

    /**
     * Onboarding sends only the payment state derived by holdToState from the hold lookup; no
     * login or device-subscription data goes with it.
     */
    private fun onboarding(paywallArguments: PaywallRepositoryArguments): Single<CommerceContainer> {
        val flow = onHoldState(paywallArguments).flatMap { onHold ->
            paywallUrlProvider.invoke().flatMap {
                paywallApi.paywall(
                    url = it,
                    action = ONBOARDING_ACTION,
                    paymentState = holdToState(onHold)
                )
            }
        }
        // The products Single is built when onboarding() is called and runs when the zip below is
        // subscribed.
        val products = productRepository.getSections()

        // Onboarding and reboarding share the FIRST_LAUNCH start location; only the analytics type
        // and the action sent tell them apart.
        return Single.zip(flow, products, { flow, products ->
            mapper.flowToCommerceContainer(
                flow = flow,
                products = products,
                screenStyle = BOTTOM_SHEET,
                analytics = CommerceAnalytics(
                    startLocation = CommerceStartLocation.FIRST_LAUNCH.value,
                    type = CommercePaywallType.ONBOARDING.value
                )
            )
        })
    }

    /**
     * Reboarding sends whether the device already holds a subscription instead of the payment
     * state.
     */
    private fun reboarding(paywallArguments: PaywallRepositoryArguments): Single<CommerceContainer> {
        val flow = localSubscriptionOrOverride(paywallArguments.localSubscriptionOverride).flatMap { localSubscription ->
            paywallUrlProvider.invoke().flatMap {
                paywallApi.paywall(
                    url = it,
                    action = REBOARDING_ACTION,
                    hasDeviceSubscription = localSubscription
                )
            }
        }
        val products = productRepository.getSections()

        return Single.zip(flow, products, { flow, products ->
            mapper.flowToCommerceContainer(
                flow = flow,
                products = products,
                screenStyle = BOTTOM_SHEET,
                analytics = CommerceAnalytics(
                    startLocation = CommerceStartLocation.FIRST_LAUNCH.value,
                    type = CommercePaywallType.REBOARDING.value
                )
            )
        })
    }

    /**
     * Shared path for every roadblock, generic and library paywall. Login and hold state are
     * resolved first because both are sent to the service and the login flag is also copied into
     * analytics.
     */
    private fun content(
        action: String,
        style: ScreenStyle,
        startLocation: CommerceStartLocation,
        type: CommercePaywallType,
        paywallArguments: PaywallRepositoryArguments
    ): Single<CommerceContainer> {
        // Embedded paywalls never report an account hold
        val onHoldState = if (style == EMBEDDED) Single.just(false) else onHoldState(paywallArguments)

        // Uses only the first OneId state emitted. A logged-out profile with loggedInOverride =
        // true still gives logged = true, which is sent as isLoggedIn and reported in analytics.
        return Single.zip(
            oneIdRepository.state.firstOrError().map { it.profile.isLoggedIn || paywallArguments.loggedInOverride },
            onHoldState,
            { logged, onHold ->
                Pair(logged, onHold)
            }
        ).flatMap { (logged, onHold) ->
            val flow = paywallUrlProvider.invoke().flatMap {
                paywallApi.paywall(
                    url = it,
                    action = action,
                    isLoggedIn = logged,
                    contentId = paywallArguments.id,
                    paymentState = holdToState(onHold)
                )
            }
            val products = productRepository.getSections()

            // Only this path reports meterRemaining, editorialExclusive and loggedIn, taken from
            // the arguments and the resolved login flag.
            Single.zip(flow, products, { flow, products ->
                mapper.flowToCommerceContainer(
                    flow = flow,
                    products = products,
                    screenStyle = style,
                    analytics = CommerceAnalytics(
                        startLocation = startLocation.value,
                        type = type.value,
                        meterRemaining = paywallArguments.meterRemaining,
                        editorialExclusive = paywallArguments.exclusive,
                        loggedIn = logged
                    )
                )
            })
        }
    }

    /**
     * onHoldOverride = true short-circuits to true without touching accountHoldRepository.
     * Otherwise the first value of entitledFlow() is used, and firstOrError fails the Single if
     * that flow completes empty.
     */
    private fun onHoldState(paywallArguments: PaywallRepositoryArguments): Single<Boolean> {
        return if (paywallArguments.onHoldOverride) {
            Single.just(true)
        } else {
            accountHoldRepository.entitledFlow().firstOrError()
        }
    }

    /**
     * An override of true skips the product and purchase lookups entirely; false runs the real
     * check.
     */
    private fun localSubscriptionOrOverride(localSubscriptionOverride: Boolean): Single<Boolean> {
        return if (localSubscriptionOverride) Single.just(true) else localSubscription()
    }

    /**
     * True when any owned purchase SKU matches a SKU offered by the product sections, or the extra
     * SKU added below.
     */
    private fun localSubscription(): Single<Boolean> {
        // Flattens the SKUs of all sections into one list, so duplicates across sections are
        // harmless for the intersection.
        val productSkus: Single<List<String>> = productRepository.getSections().map { products -> products.flatMap { it.skus } }
        return productSkus.flatMap { skus ->
            if (skus.isNotEmpty()) {
                // The first emission of owned purchases is used. The 5-second timeout fails the
                // Single with a TimeoutException rather than reporting false.
                purchaseRepository.getOwnedPurchases()
                    .firstOrError()
                    .timeout(5, TimeUnit.SECONDS)
                    .map { purchases ->
                        purchases.map { it.sku }
                    }
                    .map {
                        // Example: sections offer [a, b] and owned purchases are [b], so the
                        // intersection is {b} and the result is true; owned [c] gives false. The
                        // extra SKU counts only when the sections list at least one SKU, because
                        // an empty list returns false earlier.
                        skus.plus("ngm_sub_monthly1")
                            .intersect(it)
                            .isNotEmpty()
                    }
            } else Single.just(false)
        }
    }

    /**
     * Reads and parses a bundled Flow JSON asset inside createSingle.
     */
    private fun loadFlow(fileName: String): Single<Flow> {
        return createSingle { emitter ->
            val flowText = assetHelper.readAsset(fileName)
            // A missing asset throws IllegalArgumentException that names the file.
            requireNotNull(flowText) { "Reading file returned null. File name: $fileName" }
            val flow = moshi.adapter(Flow::class.java).fromJson(flowText)
            // Moshi returns null for a JSON null literal, which is rejected here the same way.
            requireNotNull(flow) { "Moshi failed to read and create Commerce Flow object" }
            emitter.successIfActive(flow)
        }
    }

    /**
     * BrandedOnboarding is matched by type with is, and every other case by equality. Any unlisted
     * action throws UnsupportedOperationException synchronously when checkPaywall is called,
     * rather than as a Single error.
     */
    override fun checkPaywall(
        contentAction: PaywallContentAction,
        paywallArguments: PaywallRepositoryArguments
    ): Single<CommerceContainer> {
        return when (contentAction) {
            is PaywallContentAction.BrandedOnboarding, PaywallContentAction.Onboarding -> onboarding(paywallArguments)
            PaywallContentAction.Generic -> generic(paywallArguments)
            PaywallContentAction.Reboarding -> reboarding(paywallArguments)
            PaywallContentAction.Settings -> settings(paywallArguments)
            PaywallContentAction.Library -> library(paywallArguments)
            PaywallContentAction.Video -> videoRoadblock(paywallArguments)
            PaywallContentAction.Gallery -> galleryRoadblock(paywallArguments)
            PaywallContentAction.Article -> articleRoadblock(paywallArguments)
            PaywallContentAction.Magazine -> magazineRoadblock(paywallArguments)
            PaywallContentAction.Interactive -> interactiveRoadblock(paywallArguments)
            PaywallContentAction.LinkPrintSubscription -> linkPrintSubscription(paywallArguments)
            else -> throw UnsupportedOperationException("Paywall type not supported")
        }
    }

    /**
     * These strings are sent verbatim as action in paywall(), so renaming one changes the
     * flow requested.
     */
    private companion object {
        //Actions
        const val ONBOARDING_ACTION = "onboarding"
        const val REBOARDING_ACTION = "reboarding"
        const val LIBRARY_ACTION = "library"
        const val GENERIC_ACTION = "generic"
        const val SETTINGS_ACTION = "settings"
        /**
         * Roadblock action values differ from the method names; for example, the article roadblock
         * sends articleSubscriptionRoadblock.
         */
        const val ARTICLE_ROADBLOCK = "articleSubscriptionRoadblock"
        const val MAGAZINE_ROADBLOCK = "magazineRoadblock"
        const val INTERACTIVE_ROADBLOCK = "interactiveContentRoadblock"
        const val VIDEO_ROADBLOCK = "videoSubscriptionRoadblock"
        const val GALLERY_ROADBLOCK = "gallerySubscriptionRoadblock"
        //END Actions

        //Asset Files
        const val LINK_PRINT_SUBSCRIPTION_ACTION_FILE = "linkPrintSubscription.json"
        //END Asset Files
    }
}
