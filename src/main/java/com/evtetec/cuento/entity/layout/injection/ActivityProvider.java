package com.evtetec.cuento.entity.layout.injection;

import android.app.Activity;

import gs.f_2;

public final class ActivityProvider implements gs.d_2<Activity> {
    private final EntityLayoutMviModule module;

    private final ws.b_2<androidx.appcompat.app.d_2> appCompatActivityProvider;

    public ActivityProvider(
            EntityLayoutMviModule module,
            ws.b_2<androidx.appcompat.app.d_2> appCompatActivityProvider) {
        this.module = module;
        this.appCompatActivityProvider = appCompatActivityProvider;
    }

    public static ActivityProvider create(
            EntityLayoutMviModule module,
            ws.b_2<androidx.appcompat.app.d_2> appCompatActivityProvider
    ) {
        return new ActivityProvider(module, appCompatActivityProvider);
    }

    /**
     * Lets callers that hold the activity itself get an Activity without a provider object.
     */
    public static Activity provide(EntityLayoutMviModule module, androidx.appcompat.app.d_2 appCompatActivity) {
        return f_2.e(module.provideActivity(appCompatActivity));
    }

    /**
     * Same result as provide(), but built from whatever appCompatActivityProvider hands out at
     * call time.
     */
    @Override
    public Activity get() {
        return provide(module, appCompatActivityProvider.get());
    }
}
