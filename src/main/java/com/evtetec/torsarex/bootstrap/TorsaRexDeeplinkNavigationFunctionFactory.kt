/*
 * Turns an incoming deep-link Uri into a navigation function. The raw link is reported as received
 * and then processed by DeepLinkUriFactory, and any result equal to Uri.EMPTY is dropped. The
 * remaining Uri goes to DeepLinkFactory. Only a non-null function is reported as resolved and
 * emitted; otherwise the Maybe completes empty.
 */
package com.evtetec.torsarex.bootstrap

import android.net.Uri
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.DeeplinkResolver
import com.evtetec.courier.SendingCourier
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.libdeeplink.processing.DeepLinkUriFactory
import deeplink.DeepLinkReceivedEvent
import deeplink.DeepLinkResolvedEvent
import io.reactivex.Maybe

class TorsaRexDeeplinkNavigationFunctionFactory(
    private val courier: SendingCourier,
    private val deepLinkUriFactory: DeepLinkUriFactory,
    private val deepLinkFactory: DeepLinkFactory
) : DeeplinkResolver {

    override fun resolveDeeplink(deeplink: Uri): Maybe<() -> Unit> {
        // This is sent when the method is called, before and regardless of any subscription to the
        // returned Maybe.
        courier.send(DeepLinkReceivedEvent(deeplink.toString()))

        return deepLinkUriFactory.processUri(deeplink)
            .filter { it != Uri.EMPTY }
            .flatMap { uri ->
                val fragmentNavigationFunction = deepLinkFactory.create(uri)

                if (fragmentNavigationFunction != null) {
                    courier.send(DeepLinkResolvedEvent(uri.toString()))
                }

                fragmentNavigationFunction?.let { Maybe.just(it) } ?: Maybe.empty()
            }
    }
}
