/*
 * Creates the list adapter and the Garrazo view. The ComponentDiffCallback feeds the
 * PinwheelPagedAdapter, and that adapter goes to provideView together with the header style, the
 * title, the fragment tools and the prism content configuration taken from the shared
 * dependencies. Throwables reported by the view are forwarded to exceptionHandler with the
 * GarrazoView class name as tag.
 */
package com.evtetec.garrazo.injection

import android.net.Uri
import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry
import app.card2.Component
import app.card2.ComponentAction
import com.evtetec.navigation.PrinoTiaFragmentNavigator
import com.evtetec.navigation.FragmentArguments
import com.evtetec.pinwheel.ComponentDiffCallback
import com.evtetec.pinwheel.v2.PinwheelPagedAdapter
import com.evtetec.garrazo.view.GarrazoView
import app.android.SnackbarHelper

class GarrazoViewModule {
    fun createDiffUtilCallback(): ComponentDiffCallback = ComponentDiffCallback()

    /**
     * Built with the literal 1 and an empty map as its first two arguments, followed by the given
     * diff callback.
     */
    fun createPinwheelAdapter(diffUtilCallback: ComponentDiffCallback): PinwheelPagedAdapter<Component<*>, ComponentAction> = PinwheelPagedAdapter(1, emptyMap(), diffUtilCallback)

    /**
     * fragmentManager and prinoTiaFragmentFactory reach GarrazoView in the reverse of this
     * parameter order.
     */
    fun provideView(pinwheelAdapter: PinwheelPagedAdapter<Component<*>, ComponentAction>,
                    snackBarHelper: SnackbarHelper,
                    garrazoHeaderStyle: FragmentArguments.Garrazo.GarrazoHeaderStyle,
                    garrazoTitle: String,
                    offlineDownloadsUri: Uri,
                    savedStateRegistry: SavedStateRegistry,
                    prinoTiaFragmentFactory: PrinoTiaFragmentNavigator,
                    fragmentManager: FragmentManager,
                    garrazoDependencies: GarrazoDependencies,
                    exceptionHandler: (String, Throwable) -> Unit): GarrazoView = GarrazoView(
            pinwheelAdapter,
            snackBarHelper,
            garrazoHeaderStyle,
            garrazoTitle,
            offlineDownloadsUri,
            fragmentManager,
            prinoTiaFragmentFactory,
            garrazoDependencies.prismContentConfiguration,
            savedStateRegistry) { throwable ->
        exceptionHandler(GarrazoView::class.java.name, throwable)
    }

}
