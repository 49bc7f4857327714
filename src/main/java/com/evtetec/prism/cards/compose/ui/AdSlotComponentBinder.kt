/*
 * Shows an ad slot in Compose by hosting an inflated View and driving it with the View-based ad
 * slot binder. The AndroidView factory creates the binder, loads the first data and stores it in
 * state. That state change recomposes, which enters the effect. From then on, each change of
 * componentData clears the binder and loads the new data.
 */
package com.evtetec.prism.cards.compose.ui

import android.view.LayoutInflater
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import com.evtetec.cuento.ad.display.DisplayAdBinderSource
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder
import com.evtetec.prism.cards.ui.AdSlotComponentBinder as ViewAdSlotComponentBinder

/**
 * Renders display advertisements through Compose by adapting the View-based binder.
 */
class AdSlotComponentBinder(
    private val adBinderSource: DisplayAdBinderSource,
) : ComponentBinder.StandardBinder<ComponentDetail.Standard.AdSlot> {

    @Composable
    override fun Bind(componentData: ComponentData<ComponentDetail.Standard.AdSlot>) {
        // Kept in state so that setting it in the factory recomposes and brings the effect below
        // into composition.
        val binderState = remember { mutableStateOf<ViewAdSlotComponentBinder?>(null) }
        val binder = binderState.value
        // Data already loaded by the factory, so the effect's first run does not load it again.
        val factoryData = remember { mutableStateOf<ComponentData<ComponentDetail.Standard.AdSlot>?>(null) }

        if (binder != null) {
            DisposableEffect(componentData) {
                // On the effect's first run, the factory has already loaded this same data, so
                // loading is skipped. Later keys load normally.
                if (factoryData.value != componentData) {
                    binder.loadCard(componentData).subscribe()
                }
                // Reset so every later key change loads, even when the data equals the factory's.
                factoryData.value = null
                onDispose {
                    // Runs before each reload on a key change, and when the slot leaves
                    // composition.
                    binder.clear()
                }
            }
        }

        // There is no update lambda, so data changes after the first one reach the view only
        // through the effect above.
        AndroidView(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .testTag("adSlotComposeContainer"),
            factory = { context ->
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.prism_component__ad_slot, null, false)
                val composeBinder = ViewAdSlotComponentBinder(view, adBinderSource)
                composeBinder.loadCard(componentData).subscribe()
                factoryData.value = componentData
                binderState.value = composeBinder
                view
            },
        )
    }
}
