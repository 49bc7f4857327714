/*
 * Turns a Screen into the first ScreenIntent by calling the module's provideInitialIntent. The
 * Screen is resolved from its provider on each get().
 */
package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.screen.view.Screen;
import com.evtetec.commerce.screen.view.ScreenIntent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This yields the initial ScreenIntent, not a presenter. It comes from the Screen arguments that
 * ScreenArgsProvider reads out of the Bundle.
 */
public final class ScreenInitialIntentProvider implements Factory<ScreenIntent> {
    private final ScreenMviModule module;
    /**
     * This is the same Provider<Screen> type that ScreenStyleProvider takes.
     */
    private final Provider<Screen> args;

    public ScreenInitialIntentProvider(ScreenMviModule module, Provider<Screen> args) {
        this.module = module;
        this.args = args;
    }

    public static ScreenInitialIntentProvider create(ScreenMviModule module, Provider<Screen> args) {
        return new ScreenInitialIntentProvider(module, args);
    }

    public static ScreenIntent provideScreenInitialIntent(ScreenMviModule module, Screen args) {
        // If provideInitialIntent returns null, this fails with a NullPointerException instead of
        // returning a null intent.
        return Preconditions.checkNotNullFromProvides(module.provideInitialIntent(args));
    }

    @Override
    public ScreenIntent get() {
        return provideScreenInitialIntent(module, args.get());
    }
}
