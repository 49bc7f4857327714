/*
 * Bundles the collaborators the web view code needs. Only the courier and the token store must be
 * supplied; every other field has a default.
 */
package com.solrotix.webview

import ads.MobileAdsConfiguration
import androidx.fragment.app.Fragment
import com.evtetec.courier.SendingCourier
import com.evtetec.navigation.FileChooserNavigator
import darkmode.DarkModeConfiguration
import privacy.DefaultPrivacyConfiguration
import privacy.PrivacyConfiguration
import app.token.TokenStore

/**
 * Because this is a data class, copy can replace a single default. The default file chooser
 * factory ignores its Fragment and returns the same object every time.
 */
data class WebViewDependencies(
    val courier: SendingCourier,
    val tokenRepository: TokenStore,
    val fileChooserNavigatorFactory: (Fragment) -> FileChooserNavigator = { NoOpFileChooserNavigator },
    val privacyConfiguration: PrivacyConfiguration = DefaultPrivacyConfiguration,
    val darkModeConfiguration: DarkModeConfiguration = DarkModeConfiguration(),
    val mobileAdsConfiguration: MobileAdsConfiguration = MobileAdsConfiguration(false),
)
