/*
 * Supplies the starting ScreenViewState from the module's provideDefaultViewState, with no inputs
 * and a non-null check on the result.
 */
package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.screen.viewmodel.ScreenViewState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenViewStateProvider implements Factory<ScreenViewState> {
    private final ScreenMviModule module;

    public ScreenViewStateProvider(ScreenMviModule module) {
        this.module = module;
    }

    public static ScreenViewStateProvider create(ScreenMviModule module) {
        return new ScreenViewStateProvider(module);
    }

    public static ScreenViewState provideScreenViewState(ScreenMviModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideDefaultViewState());
    }

    @Override
    public ScreenViewState get() {
        // Each call asks the module again. ScreenViewModelProvider receives this type as a
        // provider and forwards it unresolved.
        return provideScreenViewState(module);
    }
}
