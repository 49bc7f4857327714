/*
 * Supplies the screen's Activity to the injection graph by handing the AppCompatActivity to the
 * MVI module's provideActivity method. Callers either build a provider instance that resolves the
 * activity lazily on each get(), or call provide directly with the instances already in hand.
 */
package com.evtetec.cuento.entity.layout.injection;

import android.app.Activity;

import dagger.internal.Preconditions;

public final class ActivityProvider implements dagger.internal.Factory<Activity> {
    private final EntityLayoutMviModule module;

    private final javax.inject.Provider<androidx.appcompat.app.AppCompatActivity> appCompatActivityProvider;

    public ActivityProvider(
            EntityLayoutMviModule module,
            javax.inject.Provider<androidx.appcompat.app.AppCompatActivity> appCompatActivityProvider) {
        this.module = module;
        this.appCompatActivityProvider = appCompatActivityProvider;
    }

    public static ActivityProvider create(
            EntityLayoutMviModule module,
            javax.inject.Provider<androidx.appcompat.app.AppCompatActivity> appCompatActivityProvider
    ) {
        return new ActivityProvider(module, appCompatActivityProvider);
    }

    /**
     * Direct path used when the activity is already known; a null result from the module fails
     * here with a NullPointerException rather than being passed on.
     */
    public static Activity provide(EntityLayoutMviModule module, androidx.appcompat.app.AppCompatActivity appCompatActivity) {
        return Preconditions.checkNotNullFromProvides(module.provideActivity(appCompatActivity));
    }

    @Override
    public Activity get() {
        return provide(module, appCompatActivityProvider.get());
    }
}
