/*
 * Reduces commerce container view intents into a new CommerceContainerViewState and, on some
 * intents, also fires side effects. On Initialize and Route it writes screen details into the
 * shared PaywallConfigBuilder and sends events through the courier, so the order in which intents
 * arrive changes what that builder holds. When products arrive, each screen's components get price
 * placeholders filled in and purchase components get their product attached. Then the first
 * purchasable product of the current screen is sent as a checkout event. Placeholder replacement
 * works on plain strings and on SpannableStringBuilders, where bold and color spans are carried
 * over onto the inserted price.
 */
package com.evtetec.commerce.container.viewmodel

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.evtetec.commerce.prism.components.BaseComponentDetail
import com.evtetec.commerce.prism.components.PurchaseComponent
import com.evtetec.commerce.prism.components.data.legacy.LegacyButtonData
import com.evtetec.commerce.prism.components.flattenComponents
import com.evtetec.commerce.screen.view.Screen2
import com.evtetec.commerce.screen.view.ScreenStyle
import com.evtetec.courier.SendingCourier
import com.evtetec.mvi.Reducer
import com.evtetec.purchase.PaywallAction
import com.evtetec.purchase.PaywallConfigBuilder
import com.evtetec.purchase.StoreProduct
import app.legacy.LegacyGroupedCallToActionData
import app.prism.data.CardSection
import app.prism.data.PrismTextData
import app.prism.data.PromoTile

/**
 * The courier and the context builder are shared with the rest of the screen, and both are changed
 * from inside reduce, not only by the caller.
 */
class CommerceContainerReducer(
    private val courier: SendingCourier,
    private val commerceContextBuilder: PaywallConfigBuilder,
) : Reducer<ViewIntent, CommerceContainerViewState> {

    /**
     * Intents with no branch here, caught by the final else, return the current state unchanged.
     */
    override fun reduce(currentViewState: CommerceContainerViewState, result: ViewIntent): CommerceContainerViewState {
        // Restore fills availableProducts from the current screen through selectedScreenSkus,
        // while RedeemCodeForProduct and Close empty that set.
        return when (result) {
            is ViewIntent.Initialize -> applyScreenLoaded(result)
            is ViewIntent.Route -> applyScreenChange(currentViewState, result)
            is ViewIntent.AvailableProducts -> applyProductsLoaded(result, currentViewState)
            is ViewIntent.PurchaseSuccess -> currentViewState.copy(
                progress = true,
            )
            is ViewIntent.Stop -> currentViewState.copy(progress = true)
            is ViewIntent.Start -> currentViewState.copy(progress = false)
            is ViewIntent.RestoredPurchases -> currentViewState.copy(progress = false)
            is ViewIntent.Resume -> currentViewState.copy(progress = false)
            is ViewIntent.LoadError -> currentViewState.copy(
                progress = false,
                loadingError = true,
                commerceArguments = result.arguments,
            )
            is ViewIntent.Restore -> currentViewState.copy(
                availableProducts = selectedScreenSkus(
                    currentViewState,
                ),
            )
            is ViewIntent.RedeemCodeForProduct -> currentViewState.copy(
                availableProducts = emptySet(),
            )
            is ViewIntent.Close -> currentViewState.copy(availableProducts = emptySet())
            is ViewIntent.ShowPurchaseFoundDialog -> currentViewState.copy(purchaseFoundDialog = true)
            is ViewIntent.DismissPurchaseFoundDialog -> currentViewState.copy(purchaseFoundDialog = false)
            else -> currentViewState
        }
    }

    /**
     * Builds a brand-new state from the Initialize payload, so anything held in the previous
     * state, such as productMapping, is dropped.
     */
    private fun applyScreenLoaded(result: ViewIntent.Initialize): CommerceContainerViewState {
        val viewState = CommerceContainerViewState(
            header = result.commerceContainer.header,
            screens = result.commerceContainer.screens,
            pageNumber = result.pageNumber,
            currentScreenId = result.currentScreen.id,
            tableOfContents = result.commerceContainer.tableOfContents,
            backgroundImageUrl = result.commerceContainer.backgroundImageUrl,
            progress = false,
            backgroundColorResource = result.commerceContainer.backgroundColorResource,
            commerceContainer = result.commerceContainer,
            decisionEvents = result.eventMapper,
            analytics = result.commerceContainer.commerceAnalytics,
            loadingError = false,
        )

        // The analytics are set on the builder before the screen context, and both happen before
        // the state is returned.
        commerceContextBuilder.setAnalytics(result.commerceContainer.commerceAnalytics)
        applyScreenContext(result.currentScreen)

        return viewState
    }

    /**
     * Components are first resolved, which returns copies with prices in their text, then filled,
     * which sets product on purchase components in place.
     */
    private fun applyProductsLoaded(
        result: ViewIntent.AvailableProducts,
        currentViewState: CommerceContainerViewState,
    ): CommerceContainerViewState {
        val productMap = result.availableProducts.associateBy { it.productId }
        val styledScreens = currentViewState.screens.map { screen ->
            screen.copy(
                items = screen.items.map { component ->
                    resolveComponent(component, productMap).fillComponentSkus(productMap)
                },
            )
        }
        // This runs after the fill step because dispatchPrimaryPurchase looks only for purchase
        // components whose product is already set. With an unfilled screen it would send nothing.
        dispatchPrimaryPurchase(styledScreens.firstOrNull { it.id == currentViewState.currentScreenId }, result.introductoryOffer)

        val viewState = currentViewState.copy(
            screens = styledScreens,
            productMapping = result.availableProducts.associateBy { it.productId },
        )

        return viewState
    }

    /**
     * Side effects run against nextScreen before the new state is built. An unknown route id gives
     * a null nextScreen, so no checkout event is sent and no context is set, yet currentScreenId
     * still moves to that id.
     */
    private fun applyScreenChange(
        currentViewState: CommerceContainerViewState,
        result: ViewIntent.Route,
    ): CommerceContainerViewState {
        val currentScreen = currentViewState.screens.firstOrNull { it.id == currentViewState.currentScreenId }
        val nextScreen = currentViewState.screens.firstOrNull { it.id == result.id }

        dispatchPrimaryPurchase(nextScreen, result.introductoryOffer)
        applyScreenContext(nextScreen)

        return if (currentViewState.header != null) {
            // A route id missing from tableOfContents keeps the current page number, which then
            // picks the UP animation.
            val pageNumber = currentViewState.tableOfContents[result.id] ?: currentViewState.pageNumber
            currentViewState.copy(
                pageNumber = pageNumber,
                currentScreenId = result.id,
                loadScreenAnimation = when {
                    // For example, a move from page 2 to page 3 gives FORWARD, staying on 2 gives
                    // UP, and going to 1 gives BACKWARD.
                    pageNumber > currentViewState.pageNumber -> CommerceContainerViewState.ScreenAnimation.FORWARD
                    pageNumber == currentViewState.pageNumber -> CommerceContainerViewState.ScreenAnimation.UP
                    else -> CommerceContainerViewState.ScreenAnimation.BACKWARD
                },
                progress = false,
            )
        } else {
            currentViewState.copy(
                currentScreenId = result.id,
                loadScreenAnimation = when {
                    currentScreen?.id == result.id -> CommerceContainerViewState.ScreenAnimation.NONE
                    // Without a header, only a REGULAR-to-REGULAR change to a different screen
                    // slides forward. Routing to the same screen, or to or from any other style or
                    // a missing screen, shows NONE.
                    currentScreen?.screenStyle == ScreenStyle.REGULAR && nextScreen?.screenStyle == ScreenStyle.REGULAR -> CommerceContainerViewState.ScreenAnimation.FORWARD
                    else -> CommerceContainerViewState.ScreenAnimation.NONE
                },
                progress = false,
            )
        }
    }

    /**
     * A null screen leaves the builder untouched and sends nothing.
     */
    private fun applyScreenContext(screen: Screen2?) {
        if (screen != null) {
            commerceContextBuilder.setScreenId(screen.id)
            commerceContextBuilder.setPageName(screen.pageName)
            commerceContextBuilder.setEmbeddedPaywall(screen.screenStyle == ScreenStyle.EMBEDDED)
            courier.send(PaywallAction.Close)
        }
    }

    /**
     * Called from applyProductsLoaded with the product map and no subscriptionNames. CardSection
     * recurses through its items using the default null names.
     */
    private fun resolveComponent(
        screenComponent: BaseComponentDetail,
        availableProducts: Map<String, StoreProduct> = emptyMap(),
        subscriptionNames: String? = null,
    ): BaseComponentDetail {
        return when (screenComponent) {
            is LegacyButtonData -> screenComponent.withButtonSkus(availableProducts)

            is LegacyGroupedCallToActionData -> screenComponent.resolveCardSkus(availableProducts)
            is PromoTile -> screenComponent.resolveComponentSkus(availableProducts)

            is CardSection -> screenComponent.resolveNestedComponents(availableProducts)

            is PrismTextData -> screenComponent.resolveSubscriptionComponent(availableProducts, subscriptionNames)
            else -> screenComponent
        }
    }

    private fun PrismTextData.resolveSubscriptionComponent(
        availableProducts: Map<String, StoreProduct>,
        subscriptionNames: String?,
    ): BaseComponentDetail =
        when {
            // The four branches come from two questions: are there products, and is there styled
            // text? Products replace price placeholders and no products replace
            // {subscriptionType}, in either the spannable or the plain text.
            availableProducts.isNotEmpty() && this.spannableStringBuilder != null -> this.copy(
                spannableStringBuilder = replaceSkuPlaceholders(this.spannableStringBuilder, availableProducts),
            )
            availableProducts.isEmpty() && this.spannableStringBuilder != null -> this.copy(
                spannableStringBuilder = replaceSubscriptionSpan(this.spannableStringBuilder, subscriptionNames),
            )
            availableProducts.isEmpty() && this.spannableStringBuilder == null -> this.copy(
                text = replaceSubscriptionType(
                    text = this.text,
                    textWithMarkup = this.textWithReplacements,
                    subscriptionNames = subscriptionNames,
                ),
            )
            else -> this.copy(
                text = replacePlaceholders(
                    text = this.text,
                    textWithMarkup = this.textWithReplacements,
                    availableProducts = availableProducts,
                ),
            )
        }

    /**
     * Prices are only written in when at least one available product is outside the tile's screen
     * affectedSkus. A null affectedSkus counts as empty, so any product is enough.
     */
    private fun PromoTile.resolveComponentSkus(availableProducts: Map<String, StoreProduct>): PromoTile {
        val tooltipSkus = screen?.affectedSkus
        val nonTooltipSkus = availableProducts.keys.minus(tooltipSkus ?: emptySet())
        return if (nonTooltipSkus.isNotEmpty()) {
            this.withText(
                true,
                replacePlaceholders(text = this.text, textWithMarkup = this.textWithSkus, availableProducts = availableProducts),
            )
        } else {
            this
        }
    }

    /**
     * PurchaseComponent is changed in place rather than copied. A blank label leaves any existing
     * product untouched, while an unknown label sets product to null.
     */
    private fun BaseComponentDetail.fillComponentSkus(availableProducts: Map<String, StoreProduct>): BaseComponentDetail {
        return when (this) {
            is PurchaseComponent -> {
                if (!this.label.isNullOrEmpty()) {
                    this.product = availableProducts[this.label.orEmpty()]
                }
                this
            }
            is CardSection -> this.fillNestedComponents(availableProducts)
            else -> this
        }
    }

    /**
     * For example, products {a, b} with affectedSkus {a} leave {b}, so the text is replaced and
     * pricesResolved is set. Products {a} with affectedSkus {a, b} leave nothing, so the button is
     * returned as is.
     */
    private fun LegacyButtonData.withButtonSkus(availableProducts: Map<String, StoreProduct>): LegacyButtonData {
        val buttonSkus = screenNavigation.affectedSkus
        val nonButtonSkus = availableProducts.keys.minus(buttonSkus ?: setOf())
        return if (nonButtonSkus.isNotEmpty()) {
            this.copy(
                text = replacePlaceholders(text = this.text, textWithMarkup = this.textWithMarkup, availableProducts = availableProducts),
                pricesResolved = true,
            )
        } else {
            this
        }
    }

    /**
     * Checks the inner button's affectedSkus here, and withButtonSkus checks them again with the
     * same result.
     */
    private fun LegacyGroupedCallToActionData.resolveCardSkus(availableProducts: Map<String, StoreProduct>): LegacyGroupedCallToActionData {
        val buttonSkus = groupedCallToActionButton.screenNavigation.affectedSkus
        val nonButtonSkus = availableProducts.keys.minus(buttonSkus ?: setOf())
        return if (nonButtonSkus.isNotEmpty()) {
            this.copy(groupedCallToActionButton = this.groupedCallToActionButton.withButtonSkus(availableProducts))
        } else {
            this
        }
    }

    /**
     * Recursion means cards nested inside cards are resolved too.
     */
    private fun CardSection.resolveNestedComponents(availableProducts: Map<String, StoreProduct>): BaseComponentDetail =
        this.withItems(this.items.map { resolveComponent(it, availableProducts) })

    private fun CardSection.fillNestedComponents(availableProducts: Map<String, StoreProduct>): BaseComponentDetail =
        this.withItems(items.map { it.fillComponentSkus(availableProducts) })

    /**
     * Takes the keys given by collectScreenImageUrls for the current screen and looks each one up
     * in productMapping. Keys without a product are dropped. With no current screen or no matches
     * it yields an empty set.
     */
    private fun selectedScreenSkus(currentViewState: CommerceContainerViewState) =
        currentViewState
            .screens
            .firstOrNull { it.id == currentViewState.currentScreenId }
            ?.let(::collectScreenImageUrls)
            ?.mapNotNull(currentViewState.productMapping::get)
            ?.let { it.toSet() }
            ?: emptySet()

    /**
     * Searches the flattened component tree, so a purchase component inside a card can be found.
     * Only the first component with a product sends a checkout event, and none is sent if there is
     * none.
     */
    private fun dispatchPrimaryPurchase(screen: Screen2?, introductoryOffer: Boolean) {
        val component = screen?.items
            ?.flattenComponents()
            ?.filterIsInstance<PurchaseComponent>()
            ?.firstOrNull { it.product != null }
        component?.product?.let { product ->
            courier.send(product.toCheckoutEvent(introductoryOffer))
        }
    }

    private fun replaceSkuPlaceholders(
        spannedText: CharSequence,
        availableProducts: Map<String, StoreProduct>,
    ): SpannableStringBuilder {
        // A copy is taken so the component's original spannable is not edited by replaceSpanned.
        var spannedTextWithPlaceholders: SpannableStringBuilder = SpannableStringBuilder(spannedText)
        availableProducts.forEach {
            spannedTextWithPlaceholders = spannedTextWithPlaceholders.replaceSpanned(
                placeHolderName = "{${it.key}}",
                replacementString = it.value.formatPrice(),
            )

            // {renewPrice} is replaced on the first pass through the map, so it gets the price of
            // the first product in iteration order, and later passes find nothing left to replace.
            spannedTextWithPlaceholders = spannedTextWithPlaceholders.replaceSpanned(
                placeHolderName = "{renewPrice}",
                replacementString = it.value.formatPrice(),
            )
        }
        return spannedTextWithPlaceholders
    }

    private fun replacePlaceholders(
        text: String,
        textWithMarkup: String,
        availableProducts: Map<String, StoreProduct>,
    ): String {
        // When text matches textWithMarkup, there are taken to be no placeholders, and the text is
        // returned without a scan.
        if (text == textWithMarkup) return text
        var textWithPlaceHolders: String = textWithMarkup
        // As with the spanned version, {renewPrice} takes the first product's price. Each
        // product's own {key} placeholder gets that product's price.
        availableProducts.forEach {
            textWithPlaceHolders = textWithPlaceHolders
                .replace("{${it.key}}", it.value.formatPrice())
                .replace("{renewPrice}", it.value.formatPrice())
        }
        return textWithPlaceHolders
    }

    private fun SpannableStringBuilder.replaceSpanned(
        placeHolderName: String,
        replacementString: String,
    ): SpannableStringBuilder {
        // Each pass searches again from the start of the edited text, since the replacement shifts
        // later offsets.
        var index = this.indexOf(placeHolderName)
        val oldLength = placeHolderName.length
        val newLength = replacementString.length

        while (index != -1) {
            // Spans over the placeholder are read before replace, because replacing the range can
            // drop or shrink spans that lie only on it.
            val styleSpans = this.getSpans(index, index + oldLength, StyleSpan::class.java)
            val foregroundColorSpans = this.getSpans(index, index + oldLength, ForegroundColorSpan::class.java)
            // For example, replacing the 12-character {renewPrice} with a 5-character price puts
            // the saved spans back over those 5 characters starting at index.
            this.replace(index, index + oldLength, replacementString)
            styleSpans.forEach { style ->
                this.setSpan(style, index, index + newLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val foregroundSpan = foregroundColorSpans.firstOrNull()
            if (foregroundSpan != null) {
                // Only the first foreground color span is put back, while every style span is put
                // back.
                this.setSpan(foregroundSpan, index, index + newLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            index = this.indexOf(placeHolderName)
            // A replacement that contains the placeholder would otherwise be replaced forever.
            if (replacementString.contains(placeHolderName)) {
                break
            }
        }
        return this
    }

    private fun replaceSubscriptionSpan(spannable: CharSequence, subscriptionNames: String?): SpannableStringBuilder {
        val spanText = SpannableStringBuilder(spannable)
        // With null or blank names the copy is returned unchanged, so {subscriptionType} stays
        // visible.
        if (subscriptionNames.isNullOrBlank()) return spanText
        return spanText.replaceSpanned(
            placeHolderName = "{subscriptionType}",
            replacementString = subscriptionNames,
        )
    }

    @SuppressLint("DefaultLocale")
    private fun replaceSubscriptionType(
        text: String,
        textWithMarkup: String,
        subscriptionNames: String?,
    ): String {
        // Blank names return the plain text, not textWithMarkup, so no placeholder shows up.
        if (subscriptionNames.isNullOrBlank()) return text
        val replacedText = textWithMarkup.replace("{subscriptionType}", subscriptionNames)
        // For example, "{subscriptionType} plan" with "premium" becomes "premium plan" and then
        // "Premium plan". A name that lands mid-sentence keeps its case.
        if (replacedText.indexOf(subscriptionNames) == 0 && replacedText.isNotEmpty()) {
            return replacedText.replaceFirstChar { firstChar -> firstChar.uppercase() }
        }
        return replacedText
    }

    private fun StoreProduct.formatPrice(): String {
        // The currency code is glued straight before the price, and the code USD is then swapped
        // for a dollar sign, for example USD followed by 9.99 reads as $9.99. Any other code stays
        // as letters.
        return "$currencyCode$price".replace("USD", "$")
    }

    companion object
}
