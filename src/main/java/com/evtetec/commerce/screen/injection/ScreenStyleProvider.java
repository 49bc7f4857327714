/*
 * Derives a ScreenStyle from a Screen through the module's provideScreenStyle. The Screen is
 * resolved on each get(), and a null style is rejected.
 */
package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.screen.view.Screen;
import com.evtetec.commerce.screen.view.ScreenStyle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenStyleProvider implements Factory<ScreenStyle> {
    private final ScreenMviModule module;
    /**
     * This is the same Provider<Screen> type that ScreenInitialIntentProvider takes, so both the
     * style and the initial intent are derived from Screen values.
     */
    private final Provider<Screen> args;

    public ScreenStyleProvider(ScreenMviModule module, Provider<Screen> args) {
        this.module = module;
        this.args = args;
    }

    public static ScreenStyleProvider create(ScreenMviModule module, Provider<Screen> args) {
        return new ScreenStyleProvider(module, args);
    }

    /**
     * The style comes from the Screen arguments alone. ScreenViewProvider takes the ScreenStyle
     * this yields.
     */
    public static ScreenStyle provideScreenStyle(ScreenMviModule module, Screen args) {
        return Preconditions.checkNotNullFromProvides(module.provideScreenStyle(args));
    }

    @Override
    public ScreenStyle get() {
        // Nothing is cached here; every call asks provideScreenStyle again with the Screen the
        // provider currently yields.
        return provideScreenStyle(module, args.get());
    }
}
