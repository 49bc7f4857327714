/*
 * Reads a Screen value out of an Android Bundle through the module's provideScreenArgument. The
 * Bundle is resolved on each get(), and a null result is refused.
 */
package com.evtetec.commerce.screen.injection;

import android.os.Bundle;
import com.evtetec.commerce.screen.view.Screen;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenArgsProvider implements Factory<Screen> {
    private final ScreenMviModule module;
    /**
     * This class hands the Bundle to provideScreenArgument and never reads its keys itself.
     */
    private final Provider<Bundle> bundle;

    public ScreenArgsProvider(ScreenMviModule module, Provider<Bundle> bundle) {
        this.module = module;
        this.bundle = bundle;
    }

    public static ScreenArgsProvider create(ScreenMviModule module, Provider<Bundle> bundle) {
        return new ScreenArgsProvider(module, bundle);
    }

    /**
     * Turns the Bundle into the Screen arguments. Both ScreenStyleProvider and
     * ScreenInitialIntentProvider depend on that result.
     */
    public static Screen provideScreenArgs(ScreenMviModule module, Bundle bundle) {
        return Preconditions.checkNotNullFromProvides(module.provideScreenArgument(bundle));
    }

    @Override
    public Screen get() {
        // The Bundle is not checked here. Whatever Screen provideScreenArgument builds from it,
        // even from an empty Bundle, is returned as long as it is non-null.
        return provideScreenArgs(module, bundle.get());
    }
}
