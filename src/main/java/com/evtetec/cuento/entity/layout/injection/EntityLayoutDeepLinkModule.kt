/*
 * Provides the deep-link and side-effect objects for the entity layout screen. The parser set is
 * empty, so provideDeepLinkFactory wraps the incoming factory with no parsers of its own.
 * provideActionHandler builds a SideEffectHandler from the share helper, that factory and the
 * splash and paywall navigators, and returns it typed as an MviRenderer.
 */
package com.evtetec.cuento.entity.layout.injection

import app.viewmodel.effects.SideEffectHandler
import com.evtetec.helper.activity.ShareHelper
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.libdeeplink.execution.DeepLinkParser
import com.evtetec.mvi.MviRenderer
import com.evtetec.navigation.PaywallActivityNavigator
import com.evtetec.navigation.SplashActivityNavigator

class EntityLayoutDeepLinkModule {
    fun provideDeepLinkParsers(): Set<DeepLinkParser<*, *>> = setOf()

    fun provideDeepLinkFactory(
        deepLinkFactory: DeepLinkFactory,
        deepLinkParsers: Set<@JvmSuppressWildcards DeepLinkParser<*, *>>
    ): DeepLinkFactory {
        return DeepLinkFactory(deepLinkParsers.toList(), deepLinkFactory)
    }

    fun provideActionHandler(
        shareHelper: ShareHelper,
        deepLinkFactory: DeepLinkFactory,
        settingsNavigator: SplashActivityNavigator,
        paywallNavigator: PaywallActivityNavigator
    ): MviRenderer =
        SideEffectHandler(
            shareHelper,
            deepLinkFactory,
            settingsNavigator,
            paywallNavigator
        )
}
