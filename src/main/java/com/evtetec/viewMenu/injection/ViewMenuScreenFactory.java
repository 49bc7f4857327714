/*
 * Builds a ViewMenuIntent from the list of ViewOptionSelectionState values by calling
 * createViewState on the held ViewMenuMviModule. The list arrives through a provider whose type
 * matches SelectionStatesFactory in this package.
 */
package com.evtetec.viewMenu.injection;

import com.evtetec.model.core.ViewOptionSelectionState;
import com.evtetec.viewMenu.view.ViewMenuIntent;
import java.util.List;

public final class ViewMenuScreenFactory implements dagger.internal.Factory<ViewMenuIntent> {

    private final ViewMenuMviModule component;
    private final javax.inject.Provider<List<ViewOptionSelectionState>> selectionStatesProvider;

    public ViewMenuScreenFactory(ViewMenuMviModule component, javax.inject.Provider<List<ViewOptionSelectionState>> selectionStatesProvider) {
        this.component = component;
        this.selectionStatesProvider = selectionStatesProvider;
    }

    @Override
    public ViewMenuIntent get() {
        // The list is requested from selectionStatesProvider on each get, just before
        // createViewState runs.
        return proxyProvideScreen(component, selectionStatesProvider.get());
    }

    public static ViewMenuScreenFactory create(ViewMenuMviModule component,
                                               javax.inject.Provider<List<ViewOptionSelectionState>> selectionStatesProvider) {
        return new ViewMenuScreenFactory(component, selectionStatesProvider);
    }

    public static ViewMenuIntent proxyProvideScreen(ViewMenuMviModule component, List<ViewOptionSelectionState> selectionStatesProvider) {
        // Only a null ViewMenuIntent is rejected, with a NullPointerException from
        // checkNotNullFromProvides; an empty selection list is passed on without any check here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.createViewState(selectionStatesProvider));
    }
}
