/*
 * Dagger factory for the ComponentDiffCallback made by GarrazoViewModule.createDiffUtilCallback,
 * which takes no inputs. Its type matches the input that GarrazoPinwheelHolderFactory needs to
 * build the paged adapter.
 */
package com.evtetec.garrazo.injection;

import com.evtetec.pinwheel.ComponentDiffCallback;

public final class GarrazoPinwheelProviderFactory implements dagger.internal.Factory<ComponentDiffCallback> {
    private final GarrazoViewModule module;

    public GarrazoPinwheelProviderFactory(GarrazoViewModule module) {
        this.module = module;
    }

    public static GarrazoPinwheelProviderFactory create(GarrazoViewModule module) {
        return new GarrazoPinwheelProviderFactory(module);
    }

    public static ComponentDiffCallback providePinwheel(GarrazoViewModule instance) {
        // The module is asked again on each call. A null result throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createDiffUtilCallback());
    }

    @Override
    public ComponentDiffCallback get() {
        return providePinwheel(this.module);
    }
}
