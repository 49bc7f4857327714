/*
 * Builds the deep-link parser as a BrowserParser fed with the browser navigator taken from the
 * given navigator subcomponent.
 */
package app.deeplink3

import app.deeplink.BrowserParser
import com.evtetec.libdeeplink.execution.DeepLinkParser
import com.evtetec.torsarex.application.injection.NavigatorSubcomponent

class DeepLinkParserFactory {
    fun createDeepLinkParser(navigatorSubcomponent: NavigatorSubcomponent): DeepLinkParser<*, *> {
        return BrowserParser(navigatorSubcomponent.browserNavigator())
    }
}
