/*
 * Turns a Bundle into the list of ViewOptionSelectionState values by calling getViewOptions on the
 * held ViewMenuMviModule.
 */
package com.evtetec.viewMenu.injection;

import android.os.Bundle;
import com.evtetec.model.core.ViewOptionSelectionState;
import java.util.List;

public final class SelectionStatesFactory implements dagger.internal.Factory<List<ViewOptionSelectionState>> {

    private final ViewMenuMviModule component;
    private final javax.inject.Provider<Bundle> bundleProvider;

    public SelectionStatesFactory(ViewMenuMviModule component, javax.inject.Provider<Bundle> bundleProvider) {
        this.component = component;
        this.bundleProvider = bundleProvider;
    }

    @Override
    public List<ViewOptionSelectionState> get() {
        // The Bundle is fetched from bundleProvider on every get call, not once at construction,
        // so each call sees whatever that provider yields at that moment.
        return proxyProvideSelectionStates(component, bundleProvider.get());
    }

    public static SelectionStatesFactory create(ViewMenuMviModule component, javax.inject.Provider<Bundle> bundleProvider) {
        return new SelectionStatesFactory(component, bundleProvider);
    }

    public static List<ViewOptionSelectionState> proxyProvideSelectionStates(ViewMenuMviModule component, Bundle bundleProvider) {
        // A null list makes checkNotNullFromProvides throw a NullPointerException, while an empty
        // list is returned as is.
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.getViewOptions(bundleProvider));
    }
}
