/*
 * Maps a Module to a PromoTile. Its style string picks the tile kind and the margins, and its
 * action URL is parsed into a screen event that also supplies the SKU. Its title is used once
 * without markup and once with prices filled in from the first purchaseable product.
 */
package app.mapping

import app.deeplink4.DeepLinkParser2 as DeepLinkParser
import app.prism.data.PromoTile
import com.evtetec.api.commerce.model.module.Module
import com.evtetec.commerce.mapper.ButtonStyle
import com.evtetec.commerce.screen.view.TextAppearance
import com.evtetec.model.core.ProductPackage

/**
 * lastItem changes only the bottom margin of the secondary style; with the default empty products
 * list, substitutePrices receives null.
 */
internal fun Module.toButton(products: List<ProductPackage> = emptyList(), lastItem: Boolean = false): PromoTile {
    // enumValueOf throws IllegalArgumentException unless style exactly matches a ButtonStyle
    // constant name.
    val style: ButtonStyle = enumValueOf(this.style)
    val topMargin = when (style) {
        ButtonStyle.normal -> 8f
        ButtonStyle.premium -> 8f
        ButtonStyle.secondary -> 4f
        ButtonStyle.embedded -> 0f
    }
    val bottomMargin = when (style) {
        ButtonStyle.normal -> 8f
        ButtonStyle.premium -> 8f
        // Secondary with lastItem true gives top 4 and bottom 16; without it, 4 and 0.
        ButtonStyle.secondary -> if (lastItem) 16f else 0f
        ButtonStyle.embedded -> 0f
    }
    // A null action passes a null URL here; sku is taken from the resulting event's purchaseSku.
    val event = DeepLinkParser.parseUrl(this.action?.url)

    return when (style) {
        ButtonStyle.normal -> {
            // toggleOption uses first(), so a module with no compatible toggle identifiers throws
            // here.
            PromoTile.Promoted(
                text = this.title?.withoutMarkup() ?: "",
                textAppearance = TextAppearance.T30,
                textWithSkus = this.title?.let { substitutePrices(it, products.find { product -> product.purchaseable }) } ?: "",
                topMargin = topMargin,
                bottomMargin = bottomMargin,
                toggleOption = this.compatibleToggleIdentifiers.first(),
                screen = event,
                sku = event?.purchaseSku,
            )
        }
        ButtonStyle.premium -> {
            PromoTile.Premium(
                text = this.title?.withoutMarkup() ?: "",
                textAppearance = TextAppearance.T30,
                textWithSkus = this.title?.let { substitutePrices(it, products.find { product -> product.purchaseable }) } ?: "",
                topMargin = topMargin,
                bottomMargin = bottomMargin,
                toggleOption = this.compatibleToggleIdentifiers.first(),
                screen = event,
                sku = event?.purchaseSku,
            )
        }
        // Both styles become Demoted; embedded uses T15 and zero margins, while secondary keeps
        // T30.
        ButtonStyle.secondary, ButtonStyle.embedded -> {
            PromoTile.Demoted(
                text = this.title?.withoutMarkup() ?: "",
                textAppearance = if (style == ButtonStyle.embedded) TextAppearance.T15 else TextAppearance.T30,
                textWithSkus = this.title?.let { substitutePrices(it, products.find { product -> product.purchaseable }) } ?: "",
                topMargin = topMargin,
                bottomMargin = bottomMargin,
                toggleOption = this.compatibleToggleIdentifiers.first(),
                screen = event,
                sku = event?.purchaseSku,
            )
        }
    }
}
