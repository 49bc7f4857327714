/*
 * Hosts an inflated Android web view layout inside Compose and hands card binding to the
 * view-based WebViewComponentBinder from the prism.cards.ui package. The factory inflates the
 * layout once and stores that binder in a remembered Ref. Each update clears it, loads the current
 * card data and subscribes the action handler, keeping the returned Disposable in a second Ref.
 * AndroidView runs factory before update, so the delegate is set by the time update reads it. Two
 * DisposableEffects tie lifetime to composition: one pins the enclosing pinnable container, the
 * other clears, disposes and saves state when this composable leaves.
 */
package com.evtetec.prism.cards.compose.ui

import android.view.LayoutInflater
import android.webkit.WebChromeClient
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder
import webview.privacy.EmptyWebViewPrivacyConfig
import webview.privacy.WebViewPrivacyConfigProvider
import linklanguage.LinkLanguageCallbackHandler
import gk.CommerceFragmentModule
import io.reactivex.disposables.Disposable
import app.card2.ComponentAction

/**
 * Only actionHandler is required; it receives the ComponentActions emitted by the stream that
 * loadCard returns. The privacy config, full-screen chrome client and link callback handler all
 * have defaults and can be omitted.
 */
internal class WebViewComponentBinder(
    private val privacyConfiguration: WebViewPrivacyConfigProvider = EmptyWebViewPrivacyConfig,
    private val webViewFullScreenChromeClient: WebChromeClient? = null,
    private val actionHandler: (ComponentAction) -> Unit,
    private val linkLanguageCallbackHandler: LinkLanguageCallbackHandler? = null,
) : ComponentBinder.StandardBinder<ComponentDetail.Standard.WebView> {

    @Composable
    override fun Bind(componentData: ComponentData<ComponentDetail.Standard.WebView>) {
        // The name is fully qualified because the view-based binder shares this class's simple
        // name. A Ref holds it across recompositions without triggering any.
        val delegate =
            remember { Ref<com.evtetec.prism.cards.ui.WebViewComponentBinder>() }
        val actions = remember { Ref<Disposable>() }

        AndroidView(
            factory = { context ->
                val layout = LayoutInflater.from(context)
                    .inflate(CommerceFragmentModule.webViewLayout, null, false)
                delegate.value = com.evtetec.prism.cards.ui.WebViewComponentBinder(
                    layout,
                    privacyConfiguration,
                    webViewFullScreenChromeClient,
                    linkLanguageCallbackHandler,
                )
                layout
            },
            modifier = Modifier
                .fillMaxWidth()
                .focusable()
                .wrapContentHeight()
                .testTag("webViewComposeContainer"),
            update = {
                // Drop the previous card's subscription before binding the new one.
                actions.value?.dispose()
                delegate.value?.clear()
                actions.value =
                    delegate.value?.loadCard(componentData)?.subscribe(actionHandler)
            }
        )

        // Keeps the surrounding lazy item pinned while this web view is composed.
        val pinnableContainer = LocalPinnableContainer.current
        DisposableEffect(pinnableContainer) {
            val handle = pinnableContainer?.pin()
            onDispose {
                handle?.release()
            }
        }
        // Keyed on Unit, so it is set up once and disposed only when this composable leaves.
        // Teardown runs clear, then disposes the subscription, then saveState. The ?. calls skip
        // all three if factory never ran.
        DisposableEffect(Unit) {
            onDispose {
                delegate.value?.clear()
                actions.value?.dispose()
                delegate.value?.saveState()
            }
        }
    }
}
