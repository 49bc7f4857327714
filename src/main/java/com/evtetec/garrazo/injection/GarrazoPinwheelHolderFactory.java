/*
 * Dagger factory that builds a PinwheelPagedAdapter of card Components and ComponentActions
 * through GarrazoViewModule.createPinwheelAdapter, fed with the ComponentDiffCallback from
 * pinwheelProvider. Each get() resolves the callback again and calls the module again, so nothing
 * here reuses an earlier adapter.
 */
package com.evtetec.garrazo.injection;

import app.card2.Component;
import app.card2.ComponentAction;
import com.evtetec.pinwheel.ComponentDiffCallback;
import com.evtetec.pinwheel.v2.PinwheelPagedAdapter;

public final class GarrazoPinwheelHolderFactory implements dagger.internal.Factory<PinwheelPagedAdapter<Component<?>, ComponentAction>> {
    private final GarrazoViewModule module;
    private final javax.inject.Provider<ComponentDiffCallback> pinwheelProvider;

    public GarrazoPinwheelHolderFactory(GarrazoViewModule module, javax.inject.Provider<ComponentDiffCallback> pinwheelProvider) {
        this.module = module;
        this.pinwheelProvider = pinwheelProvider;
    }

    public static GarrazoPinwheelHolderFactory create(GarrazoViewModule module, javax.inject.Provider<ComponentDiffCallback> pinwheelProvider) {
        return new GarrazoPinwheelHolderFactory(module, pinwheelProvider);
    }

    public static PinwheelPagedAdapter<Component<?>, ComponentAction> providePinwheelHolder(GarrazoViewModule instance, ComponentDiffCallback pinwheel) {
        // A null adapter from the module throws NullPointerException before it can reach
        // consumers. The callback is forwarded unchecked.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createPinwheelAdapter(pinwheel));
    }

    @Override
    public PinwheelPagedAdapter<Component<?>, ComponentAction> get() {
        return providePinwheelHolder(this.module, this.pinwheelProvider.get());
    }
}
