/*
 * Converts URL strings into ScreenNavigation values. Any scheme other than "paywall", including
 * none, becomes ExternalUrl. For paywall URIs the authority selects the action, the first path
 * segment is the screen id, and query parameters form a context map with "$"-prefixed keys. An
 * unrecognised authority yields null.
 */
package app.deeplink4

import android.net.Uri
import com.evtetec.commerce.screen.view.ScreenNavigation

object DeepLinkParser2 {

    @JvmStatic
    fun parseUrl(url: String?): ScreenNavigation? = url?.let { parseUri(Uri.parse(it)) }

    @JvmStatic
    fun parseUri(uri: Uri): ScreenNavigation? {
        val input = uri.toString()

        if (uri.scheme != "paywall") {
            return ScreenNavigation.ExternalUrl(uri.toString())
        }

        val actionKey = uri.authority
        val screenId = uri.pathSegments.getOrElse(0) { "" }
        val purchaseSku = ""
        val context: Map<String, String> = uri.queryParameterNames
            .associate { "$" + it to (uri.getQueryParameter(it) ?: "") }

        // dismiss uses the last context value as its return value. restore splits $skus on commas,
        // so a,b gives {a, b}, and a missing key gives an empty set.
        return when (actionKey) {
            "screen" -> ScreenNavigation.Route(input, screenId)
            "toggle" -> ScreenNavigation.Toggle(input, screenId)
            "dismiss" -> context.values.lastOrNull()
                ?.let { returnValue -> ScreenNavigation.Exit(input, returnValue) }
                ?: ScreenNavigation.Exit(input)
            "set" -> ScreenNavigation.ContextUpdate(input, context)
            "restore" -> ScreenNavigation.Restore(
                input,
                context["\$skus"]?.split(",")?.toSet().orEmpty()
            )
            "purchase" -> {
                // With no sku parameter the purchase uses an empty string.
                val sku = context["\$sku"] ?: purchaseSku
                ScreenNavigation.Purchase(input, sku)
            }
            "register" -> ScreenNavigation.Register(input)
            "login" -> ScreenNavigation.Login(input)
            "redeem" -> ScreenNavigation.RedeemCode(input)
            "reset" -> ScreenNavigation.Reset(input)
            else -> null
        }
    }

    @JvmStatic
    val String.toggleUri: Uri
        get() = Uri.parse("paywall://toggle/$this")
}
