package app.mapping

import com.evtetec.model.core.ProductPackage

/**
 * Strips all price placeholders from a label string, leaving the remainder intact.
 */
fun String.withoutMarkup(): String = this
    .replace("{monthlyPrice}", "")
    .replace("{annualPrice}", "")
    .replace("{renewPrice}", "")

/**
 * Replaces the monthly and annual price placeholders in a label string with the
 * product's SKUs wrapped in braces.
 */
fun substitutePrices(text: String, product: ProductPackage?): String {
    // A null product leaves the text unchanged. {renewPrice} is never substituted. A monthlySku of
    // "m1" turns {monthlyPrice} into {m1}.
    if (product == null) return text
    return text
        .replace("{monthlyPrice}", "{${product.monthlySku}}")
        .replace("{annualPrice}", "{${product.annualSku}}")
}
