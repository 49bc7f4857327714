/*
 * Turns label modules into text data for the component layer. buildLabelText parses HTML into a
 * spannable, lays a default text appearance over the whole string, then applies link decorations
 * followed by styling decorations. labelComponent keeps plain text instead: price placeholders are
 * stripped for display and rewritten to product SKUs for later substitution. The module's style
 * string is parsed as a TextStyle, which picks the alignment, the text appearance and the top and
 * bottom margins.
 */
package app.mapping

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.text.style.URLSpan
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import app.designsystem.R as DesignSystemR
import app.prism.data.PrismTextData
import com.evtetec.api.commerce.model.module.LabelDecoration
import com.evtetec.api.commerce.model.module.Module
import com.evtetec.commerce.mapper.TextStyle
import com.evtetec.commerce.screen.view.TextAlign
import com.evtetec.commerce.screen.view.TextAppearance
import com.evtetec.model.core.ProductPackage

/**
 * Sets one span from start to start plus length. A non-blank url wins over any style, so a
 * decoration with both becomes only a link, and unrecognised styles leave the text unchanged.
 * Offsets outside the string make setSpan throw.
 */
private fun applyDecoration(
    labelString: SpannableStringBuilder,
    decoration: LabelDecoration,
    context: Context,
): SpannableStringBuilder {
    if (!decoration.url.isNullOrBlank()) {
        labelString.setSpan(
            URLSpan(decoration.url),
            decoration.start,
            decoration.start + decoration.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    } else if (decoration.style == "bold") {
        labelString.setSpan(
            StyleSpan(Typeface.BOLD),
            decoration.start,
            decoration.start + decoration.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    } else if (decoration.style == "italic") {
        labelString.setSpan(
            StyleSpan(Typeface.ITALIC),
            decoration.start,
            decoration.start + decoration.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    } else if (decoration.style == "color" && decoration.value == "emphasis") {
        // Color is applied only for the emphasis value; other color values add no span.
        labelString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, DesignSystemR.color.blue_r400)),
            decoration.start,
            decoration.start + decoration.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
    return labelString
}

/**
 * Returns null for empty text. Decoration offsets index the HTML-parsed text, not the raw markup,
 * so tags do not count toward start.
 */
internal fun buildLabelText(
    module: Module,
    text: String,
    defaultTextAppearance: TextAppearance?,
    context: Context,
): SpannableStringBuilder? {
    if (text.isEmpty()) return null

    // Parse text as Html so inline tags like <b> are honoured
    var labelString = SpannableStringBuilder(HtmlCompat.fromHtml(text, 0))

    // Covers the whole parsed string. When the appearance is null, the text keeps only the spans
    // from the HTML and from the decorations.
    defaultTextAppearance?.let { textAppearance ->
        labelString.setSpan(
            TextAppearanceSpan(context, textAppearance.textAppearanceResource),
            0,
            labelString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }

    // Apply link decorations
    for (link in module.links) {
        // applyDecoration adds its span to the builder it is given and returns that same builder,
        // so each loop keeps working on one object.
        labelString = applyDecoration(labelString, link, context)
    }

    // Apply styling decorations
    for (style in module.styling) {
        labelString = applyDecoration(labelString, style, context)
    }
    return labelString
}

internal fun labelComponent(
    module: Module,
    products: List<ProductPackage>,
    firstItem: Boolean,
    partOfGroup: Boolean = false,
): PrismTextData {
    // Only the first purchaseable product supplies SKUs. With none, the placeholders stay as
    // written in textWithReplacements.
    val purchaseableProduct = products.firstOrNull { it.purchaseable }

    // Title takes precedence over plaintext, and with neither both texts are empty. For example,
    // title "Only {monthlyPrice}" with monthlySku m1 becomes "Only {m1}".
    val keyForData = module.title?.let {
        substitutePrices(it, purchaseableProduct)
    } ?: module.plaintext?.let {
        substitutePrices(it, purchaseableProduct)
    } ?: ""

    // The displayed text drops all three placeholders, so "Only {monthlyPrice}" shows as "Only ".
    val strippedLabelText = module.title?.let { it.withoutMarkup() }
        ?: module.plaintext?.let { it.withoutMarkup() }
        ?: ""

    return PrismTextData(
        text = strippedLabelText,
        textAlign = when (TextStyle.valueOf(module.style)) {
            // TextStyle.valueOf throws when the style string does not exactly name a constant.
            // Only subheadline is left aligned; every other style is centred.
            TextStyle.subheadline -> TextAlign.LEFT
            else -> TextAlign.CENTER
        },
        textAppearance = appearanceForStyle(TextStyle.valueOf(module.style)),
        topMargin = topSpacing(module),
        bottomMargin = bottomSpacing(module),
        textWithReplacements = keyForData,
        firstItem = firstItem,
        partOfGroup = partOfGroup,
        actionUrl = module.action?.url,
        toggleOption = module.compatibleToggleIdentifiers.firstOrNull(),
    )
}

/**
 * Margin above a label: subheadline gets 4, buttonHeader and callout get none, and all other
 * styles get 8.
 */
internal fun topSpacing(module: Module): Float = when (TextStyle.valueOf(module.style)) {
    TextStyle.subheadline -> 4f
    TextStyle.buttonHeader -> 0f
    TextStyle.callout -> 0f
    TextStyle.title -> 8f
    TextStyle.subtitle -> 8f
    TextStyle.embeddedSubtitle -> 8f
    TextStyle.headline -> 8f
    TextStyle.altHeadline -> 8f
    TextStyle.altButtonHeader -> 8f
    TextStyle.legal -> 8f
    TextStyle.caption2 -> 8f
}

/**
 * Margin below a label: embeddedSubtitle, headline, altHeadline and title get 16; subheadline,
 * subtitle and buttonHeader get none; the rest get 8.
 */
internal fun bottomSpacing(module: Module): Float = when (TextStyle.valueOf(module.style)) {
    TextStyle.subheadline -> 0f
    TextStyle.subtitle -> 0f
    TextStyle.buttonHeader -> 0f
    TextStyle.callout -> 8f
    TextStyle.embeddedSubtitle -> 16f
    TextStyle.headline -> 16f
    TextStyle.altHeadline -> 16f
    TextStyle.altButtonHeader -> 8f
    TextStyle.legal -> 8f
    TextStyle.title -> 16f
    TextStyle.caption2 -> 8f
}

/**
 * Resolves each TextAppearance to its design-system style for TextAppearanceSpan. The when has no
 * else branch, so a new constant will not compile until it is mapped here.
 */
private val TextAppearance.textAppearanceResource: Int
    get() = when (this) {
        TextAppearance.T05 -> DesignSystemR.style.cTA_Body_T05
        TextAppearance.T05_BOLD -> DesignSystemR.style.cTA_Body_T05_bold
        TextAppearance.T05_ALTERNATIVE -> DesignSystemR.style.cTA_Body_T05_alternative
        TextAppearance.T10 -> DesignSystemR.style.cTA_Body_T10
        TextAppearance.T10_BOLD -> DesignSystemR.style.cTA_Body_T10_bold
        TextAppearance.T15 -> DesignSystemR.style.cTA_Body_T15
        TextAppearance.T20 -> DesignSystemR.style.cTA_Body_T20
        TextAppearance.T30 -> DesignSystemR.style.cTA_Heading_T30
        TextAppearance.T40 -> DesignSystemR.style.cTA_Heading_T40
        TextAppearance.T50 -> DesignSystemR.style.cTA_Heading_T50
        TextAppearance.T60 -> DesignSystemR.style.cTA_Heading_T60
        TextAppearance.T70 -> DesignSystemR.style.cTA_Heading_T70
        TextAppearance.T80 -> DesignSystemR.style.cTA_Heading_T80
        TextAppearance.T90 -> DesignSystemR.style.cTA_Heading_T90
    }

/**
 * Several styles share one appearance; for example subtitle, altButtonHeader and embeddedSubtitle
 * all use T20.
 */
private fun appearanceForStyle(style: TextStyle): TextAppearance = when (style) {
    TextStyle.subheadline -> TextAppearance.T10
    TextStyle.title -> TextAppearance.T70
    TextStyle.subtitle -> TextAppearance.T20
    TextStyle.buttonHeader -> TextAppearance.T10
    TextStyle.headline -> TextAppearance.T50
    TextStyle.altHeadline -> TextAppearance.T40
    TextStyle.altButtonHeader -> TextAppearance.T20
    TextStyle.legal -> TextAppearance.T05
    TextStyle.callout -> TextAppearance.T30
    TextStyle.caption2 -> TextAppearance.T05_BOLD
    TextStyle.embeddedSubtitle -> TextAppearance.T20
}
