/*
 * Creates the entity screen's view and its paged list adapter. A ComponentDiffCallback feeds a
 * PinwheelPagedAdapter of components and actions. provideEntityView then passes that adapter, the
 * Resume stream, the retry intent, the entity id and the navigation and resource helpers into
 * EntityView.
 */
package com.evtetec.search.libsearch.entity.injection

import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry
import app.android.SnackbarHelper
import app.android.StringResources
import app.card2.Component
import app.card2.ComponentAction
import app.event.Resume
import com.evtetec.courier.SendingCourier
import com.evtetec.mvi.view.helper.activity.ActivityHelper2
import com.evtetec.navigation.FilterMenuFragmentNavigator
import com.evtetec.pinwheel.ComponentDiffCallback
import com.evtetec.pinwheel.v2.PinwheelPagedAdapter
import com.evtetec.prism.card.ComponentCatalog2
import com.evtetec.search.libsearch.entity.EntityActivity
import com.evtetec.search.libsearch.entity.view.EntityIntent
import com.evtetec.search.libsearch.entity.view.EntityView
import ui.card2.TabClickRelay

class EntityViewModule {

    fun provideDiffUtilCallback() = ComponentDiffCallback()

    /**
     * The adapter is typed on Component<*> and ComponentAction and starts with an empty map.
     */
    fun providePinwheelPagedAdapter(diffUtilCallback: ComponentDiffCallback) =
        PinwheelPagedAdapter<Component<*>, ComponentAction>(5, emptyMap(), diffUtilCallback)

    /**
     * The parameter order differs from EntityView's constructor order. componentCatalog comes
     * after verticalItemDecorationSpace there, and entityId comes after fragmentManager, so match
     * arguments by name when changing either list. View errors are reported under EntityActivity's
     * class name through the wrapped exceptionHandler.
     */
    fun provideEntityView(
            toolbarHelper: ActivityHelper2,
        tabClickListener: TabClickRelay,
        pinwheelPagedAdapter: PinwheelPagedAdapter<Component<*>, ComponentAction>,
            scrollStateRelay: io.reactivex.Observable<Resume>,
            snackBarHelper: SnackbarHelper,
            componentCatalog: ComponentCatalog2,
            retryInitializeIntent: EntityIntent.RetryInitialize,
            verticalItemDecorationSpace: Int,
            savedStateRegistry: SavedStateRegistry,
            exceptionHandler: (String, Throwable) -> Unit,
            courier: SendingCourier,
            entityId: String,
            stringHelper: StringResources,
            fragmentManager: FragmentManager,
            filterMenuFragmentFactory: FilterMenuFragmentNavigator) =
        EntityView(
            toolbarHelper,
            tabClickListener,
            pinwheelPagedAdapter,
            scrollStateRelay,
            snackBarHelper,
            retryInitializeIntent,
            verticalItemDecorationSpace,
            componentCatalog,
            savedStateRegistry,
            { throwable -> exceptionHandler(EntityActivity::class.java.name, throwable) },
            courier,
            stringHelper,
            fragmentManager,
                entityId,
                filterMenuFragmentFactory
        )
}
