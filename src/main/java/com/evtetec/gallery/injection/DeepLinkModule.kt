/*
 * Dagger module that wires the gallery's deep-link handling. It contributes an empty parser set,
 * builds a DeepLinkFactory from that set and an injected factory, and hands that factory, with
 * activity, paywall and share helpers, to a GallerySideEffectHandler exposed as the MviRenderer.
 */
package com.evtetec.gallery.injection

import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.ShareHelper
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.libdeeplink.execution.DeepLinkParser
import com.evtetec.mvi.MviRenderer
import com.evtetec.navigation.PaywallActivityNavigator
import dagger.Module
import dagger.Provides
import gallery2.GallerySideEffectHandler

@Module
internal class DeepLinkModule {

    /**
     * Returns an empty set, so the factory built below receives no parsers from this module.
     */
    @Provides
    fun provideDeepLinkParsers(): Set<DeepLinkParser<*, *>> = emptySet()

    @Provides
    fun provideDeepLinkFactory(deepLinkFactory: DeepLinkFactory, deepLinkParsers: Set<DeepLinkParser<*, *>>): DeepLinkFactory {
        // The set is copied in its iteration order; with the empty set above, this list is empty.
        val parsers: List<DeepLinkParser<*, *>> =
            deepLinkParsers.toList()
        return DeepLinkFactory(parsers, deepLinkFactory)
    }

    @Provides
    fun provideActionHandler(
        activityHelper: ActivityHelper,
        paywallNavigator: PaywallActivityNavigator,
        shareHelper: ShareHelper,
        deepLinkFactory: DeepLinkFactory
    ): MviRenderer {
        // The side-effect handler is bound under the MviRenderer type.
        return GallerySideEffectHandler(
            activityHelper,
            paywallNavigator,
            shareHelper,
            deepLinkFactory
        )
    }
}
