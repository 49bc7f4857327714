/*
 * Maps a text Module to PrismTextData. Its style string sets the alignment, appearance and side
 * margin through the private lookups below. topSpacing, bottomSpacing and buildLabelText receive
 * the module itself. Prices are filled in from the first purchaseable product in the list.
 */
package app.mapping

import android.content.Context
import app.prism.data.PrismTextData
import com.evtetec.api.commerce.model.module.Module
import com.evtetec.commerce.mapper.TextStyle
import com.evtetec.commerce.screen.view.TextAlign
import com.evtetec.commerce.screen.view.TextAppearance
import com.evtetec.model.core.ProductPackage

/**
 * firstItem passes through unchanged; the toggle uses firstOrNull, so a module without identifiers
 * yields a null toggleOption instead of throwing.
 */
internal fun Module.toText(
    context: Context,
    products: List<ProductPackage>,
    firstItem: Boolean,
    ): PrismTextData {
    // Throws IllegalArgumentException when style names no TextStyle constant; textTopMargin parses
    // the same string again.
    val textStyle: TextStyle = enumValueOf(this.style)
    // text and textWithReplacements come from plaintext only. The spannable label prefers the
    // title and falls back to plaintext.
    return PrismTextData(
        text = this.plaintext?.withoutMarkup() ?: "",
        textAlign = textAlign(textStyle),
        textAppearance = textAppearance(textStyle),
        topMargin = topSpacing(this),
        bottomMargin = bottomSpacing(this),
        sideMargin = textTopMargin(this),
        textWithReplacements = this.plaintext?.let { substitutePrices(it, products.find { product -> product.purchaseable }) } ?: "",
        spannableStringBuilder = buildLabelText(
            module = this,
            text = this.title?.let { substitutePrices(it, products.find { product -> product.purchaseable }) }
                ?: this.plaintext?.let { substitutePrices(it, products.find { product -> product.purchaseable }) } ?: "",
            defaultTextAppearance = null,
            context = context,
        ),
        firstItem = firstItem,
        actionUrl = this.action?.url,
        toggleOption = this.compatibleToggleIdentifiers.firstOrNull()
    )
}

/**
 * Supplies sideMargin: 32 for subheadline, legal and caption2, and 0 for every other style.
 */
private fun textTopMargin(module: Module): Float =
    when (enumValueOf<TextStyle>(module.style)) {
        TextStyle.title -> 0f
        TextStyle.buttonHeader -> 0f
        TextStyle.headline -> 0f
        TextStyle.subtitle -> 0f
        TextStyle.embeddedSubtitle -> 0f
        TextStyle.subheadline -> 32f
        TextStyle.altHeadline -> 0f
        TextStyle.altButtonHeader -> 0f
        TextStyle.callout -> 0f
        TextStyle.legal -> 32f
        TextStyle.caption2 -> 32f
    }

/**
 * Only subheadline and legal are left-aligned; every other style, caption2 included, is centered.
 */
private fun textAlign(style: TextStyle): TextAlign =
    when (style) {
        TextStyle.subheadline -> TextAlign.LEFT
        TextStyle.legal -> TextAlign.LEFT
        else -> TextAlign.CENTER
    }

/**
 * Maps each style to a type scale, for example title to T70 and headline to T50; legal and
 * caption2 share T05_ALTERNATIVE.
 */
private fun textAppearance(style: TextStyle): TextAppearance =
    when (TextStyle.valueOf(style.name)) {
        TextStyle.title -> TextAppearance.T70
        TextStyle.buttonHeader -> TextAppearance.T10
        TextStyle.headline -> TextAppearance.T50
        TextStyle.subtitle -> TextAppearance.T20
        TextStyle.embeddedSubtitle -> TextAppearance.T20
        TextStyle.subheadline -> TextAppearance.T10
        TextStyle.altHeadline -> TextAppearance.T40
        TextStyle.altButtonHeader -> TextAppearance.T20
        TextStyle.callout -> TextAppearance.T30
        TextStyle.legal -> TextAppearance.T05_ALTERNATIVE
        TextStyle.caption2 -> TextAppearance.T05_ALTERNATIVE
    }
