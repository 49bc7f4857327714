/*
 * Turns screen side effects into states dispatched to the commerce container's cycle, and opens
 * external URLs in another activity. render picks the handling by side effect type, and
 * toContainerAction maps a navigation event to a container state or to null. Only non-null results
 * are dispatched.
 */
package com.evtetec.commerce.screen.router

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.evtetec.commerce.container.injection.CommerceContainerSubcomponent
import com.evtetec.commerce.container.view.CommerceContainerState
import com.evtetec.commerce.screen.view.ScreenNavigation
import com.evtetec.commerce.screen.viewmodel.ScreenSideEffect
import com.evtetec.commerce.screen.viewmodel.NoSideEffect
import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.MviRenderer
import javax.inject.Inject

class ScreenRouter @Inject constructor(
    private val commerceContainerContainerDependencies: CommerceContainerSubcomponent,
    private val context: Activity
) : MviRenderer {

    /**
     * Returns null when nothing should be dispatched: for a null event, for an Exit that carries
     * an original URI, for an ExternalUrl, and for any other navigation type.
     */
    private fun toContainerAction(event: ScreenNavigation?): CommerceContainerState? = when {
        event is ScreenNavigation.Exit && event.originalUri == null -> CommerceContainerState.Initial
        // Keys are kept and only values change, for example {"a" to "TRUE", "b" to "x"} becomes
        // {"a" to true, "b" to "x"}.
        event is ScreenNavigation.ContextUpdate -> CommerceContainerState.ContextUpdate(
            event.updates.mapValues(transformStringValueToBoolean())
        )
        event is ScreenNavigation.ExternalUrl -> {
            // The URL is opened while the event is being mapped; the intent names no target
            // activity, so Android resolves the app that handles the view action.
            context.startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(event.url) })
            null
        }
        else -> null
    }

    // Turns "true"/"false" values (ignoring case) into booleans, leaves other values as they are
    private fun transformStringValueToBoolean(): (Map.Entry<String, String>) -> Any = {
        when {
            it.value.equals("true", true) -> true
            it.value.equals("false", true) -> false
            else -> it.value
        }
    }

    /**
     * Side effects of any other type are ignored.
     */
    override fun render(sideEffect: SideEffect) {
        when (sideEffect) {
            is ScreenSideEffect -> {
                toContainerAction(sideEffect.action)?.let {
                    commerceContainerContainerDependencies.getCycle().dispatch(it)
                }
            }
            is NoSideEffect -> {
                // A side effect with nothing to do still resets the container to its initial
                // state.
                commerceContainerContainerDependencies.getCycle().dispatch(CommerceContainerState.Initial)
            }
        }
    }
}
