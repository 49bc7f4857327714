/*
 * Dagger module that builds the card-list screen's view. The DiffUtilCallback from
 * provideDiffUtilCallback is passed into provideAdapter, and that adapter is passed with many
 * other injected collaborators into provideView, which returns a PrinoTiaView. Dagger works out
 * this order from the parameter types, so the methods are never called directly. The module holds
 * no state, and none of the methods carries a scope annotation, so Dagger calls a method again for
 * each place that asks for its type.
 */
package com.evtetec.prinotia.injection

import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry
import com.evtetec.prism.card.personalization.Personalization
import com.evtetec.component.personalization.PersonalizationOptions
import com.evtetec.prinotia.view.PrinoTiaConfiguration
import com.evtetec.prinotia.view.PrinoTiaIntentParser
import com.evtetec.prinotia.view.PrinoTiaView
import com.evtetec.prinotia.view.RefreshTrigger
import com.evtetec.courier.Courier
import com.evtetec.helper.app.SnackBarHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.cuento.entity.layout.theme.LayoutStyle
import com.evtetec.mvi.relay.LifecycleEvent
import com.evtetec.navigation.ContentUriFactory
import filter.datepicker.FilterMenuFragmentFactory
import com.evtetec.navigation.SortMenuFragmentFactory
import com.evtetec.navigation.ViewMenuFragmentFactory
import com.evtetec.pinwheel.DiffUtilCallback
import com.evtetec.pinwheel.PinwheelCardBinder
import com.evtetec.pinwheel.v2.PinwheelAdapter
import com.evtetec.prism.card.Card
import com.evtetec.prism.card.CardViewHolder
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.ui.layoutmanager.LayoutManagerStyling
import com.evtetec.ui.widgets.dialog.MaterialAlertModal
import dagger.Module
import dagger.Provides
import io.reactivex.Observable

/**
 * The class has no constructor parameters, so Dagger can create the module itself when a component
 * needs it.
 */
@Module
class PrinoTiaViewModule {

    /**
     * The callback has no constructor arguments. Because this binding is unscoped, each adapter
     * built through provideAdapter gets its own callback instance.
     */
    @Provides
    fun provideDiffUtilCallback(): DiffUtilCallback {
        return DiffUtilCallback()
    }

    /**
     * The return type must keep these exact type arguments. provideView asks for
     * PinwheelAdapter<Card<*>, CardViewHolder>, and Dagger matches bindings on the full generic
     * type, so changing either argument here would leave provideView without a binding.
     */
    @Provides
    fun provideAdapter(diffUtilCallback: DiffUtilCallback): PinwheelAdapter<Card<*>, CardViewHolder> {

        // The adapter is built with an empty map. Any entries the adapter uses from this argument
        // must come from some other source.
        return PinwheelAdapter(
                1,
                mapOf(),
                diffUtilCallback
        )
    }

    /**
     * pinwheelCardBinder is the only parameter declared nullable, so the view may receive null for
     * it. The overflowMenuTitle function is passed on under the name overflowMenuListFunction.
     * Each function-typed parameter is resolved by its exact function type, so the graph needs a
     * binding of that exact type.
     */
    @Provides
    fun provideView(pinwheelAdapter: PinwheelAdapter<Card<*>, CardViewHolder>,
                    recyclerViewStyling: LayoutManagerStyling,
                    exceptionHandler: (String, Throwable) -> Unit,
                    lifecycleRelay: Observable<LifecycleEvent>,
                    snackBarHelper: SnackBarHelper,
                    componentCatalog: ComponentCatalog,
                    prinoTiaIntentParser: PrinoTiaIntentParser,
                    prinoTiaConfiguration: PrinoTiaConfiguration,
                    prismContentConfiguration: LayoutStyle,
                    pinwheelCardBinder: PinwheelCardBinder?,
                    contentUriFactory: ContentUriFactory,
                    fragmentManager: FragmentManager,
                    materialAlertModal: MaterialAlertModal,
                    stringHelper: StringHelper,
                    filterMenuFragmentFactory: FilterMenuFragmentFactory,
                    sortMenuFragmentFactory: SortMenuFragmentFactory,
                    viewMenuFragmentFactory: ViewMenuFragmentFactory,
                    savedStateRegistry: SavedStateRegistry,
                    courier: Courier,
                    refreshTrigger: RefreshTrigger,
                    personalizationMessageFunction: (Personalization, PersonalizationOptions) -> String,
                    overflowMenuTitle: (ComponentData<*>) -> String): PrinoTiaView {

        // The view takes a one-argument error handler. The lambda below adapts the injected
        // two-argument handler by always passing PrinoTiaView's class name as the first
        // argument, so every error reported from the view carries the same tag.
        return PrinoTiaView(
                pinwheelAdapter = pinwheelAdapter,
                recyclerViewStyling = recyclerViewStyling,
                lifecycleRelay = lifecycleRelay,
                snackBarHelper = snackBarHelper,
                componentCatalog = componentCatalog,
                prinoTiaIntentParser = prinoTiaIntentParser,
                prinoTiaConfiguration = prinoTiaConfiguration,
                prismContentConfiguration = prismContentConfiguration,
                pinwheelCardBinder = pinwheelCardBinder,
                fragmentManager = fragmentManager,
                contentUriFactory = contentUriFactory,
                materialAlertModal = materialAlertModal,
                courier = courier,
                stringHelper = stringHelper,
                filterMenuFragmentFactory = filterMenuFragmentFactory,
                sortMenuFragmentFactory = sortMenuFragmentFactory,
                viewMenuFragmentFactory = viewMenuFragmentFactory,
                refreshTrigger = refreshTrigger,
                personalizationMessageFunction = personalizationMessageFunction,
                overflowMenuListFunction = overflowMenuTitle,
                savedStateRegistry = savedStateRegistry,
                exceptionHandler = { throwable: Throwable -> exceptionHandler.invoke(PrinoTiaView::class.java.name, throwable) }
        )
    }
}
