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
public final class ScreenPresenterProvider implements Factory<ScreenIntent> {
    private final ScreenMviModule module;
    private final Provider<Screen> args;

    public ScreenPresenterProvider(ScreenMviModule module, Provider<Screen> args) {
        this.module = module;
        this.args = args;
    }

    public static ScreenPresenterProvider create(ScreenMviModule module, Provider<Screen> args) {
        return new ScreenPresenterProvider(module, args);
    }

    public static ScreenIntent provideScreenPresenter(ScreenMviModule module, Screen args) {
        return Preconditions.checkNotNullFromProvides(module.provideInitialIntent(args));
    }

    @Override
    public ScreenIntent get() {
        return provideScreenPresenter(module, args.get());
    }
}
