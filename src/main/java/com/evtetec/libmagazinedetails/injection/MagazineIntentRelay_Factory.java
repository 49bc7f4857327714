/*
 * Construction and create only store the module and the EventBusSource provider. The event bus is
 * resolved and turned into a stream only when get runs.
 */
package com.evtetec.libmagazinedetails.injection;

import com.evtetec.libmagazinedetails.view.AlmeTroAction;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.event.EventBusSource;
import javax.inject.Provider;
import io.reactivex.Observable;

/**
 * Supplies the Observable that provideActivityResultObservable builds from the EventBusSource.
 * MagazineEventStream_Factory yields the same Observable<AlmeTroAction> type, so the type
 * alone does not tell the two streams apart.
 */
public final class MagazineIntentRelay_Factory implements Factory<Observable<AlmeTroAction>> {
    private final AlmeTroMviModule module;
    /**
     * Supplies the EventBusSource, whatever the field name suggests.
     */
    private final Provider<EventBusSource> mviProvider;

    public MagazineIntentRelay_Factory(AlmeTroMviModule almeTroMviModule, Provider<EventBusSource> provider) {
        this.module = almeTroMviModule;
        this.mviProvider = provider;
    }

    public static MagazineIntentRelay_Factory create(AlmeTroMviModule almeTroMviModule, Provider<EventBusSource> provider) {
        return new MagazineIntentRelay_Factory(almeTroMviModule, provider);
    }

    public static Observable<AlmeTroAction> provideMagazineIntentRelay(AlmeTroMviModule almeTroMviModule, EventBusSource eventBusSource) {
        // A null Observable from the module raises NullPointerException through
        // checkNotNullFromProvides, so consumers never subscribe to null. Each call asks the
        // module for the Observable again.
        Observable<AlmeTroAction> provideActivityResultObservable = almeTroMviModule.provideActivityResultObservable(eventBusSource);
        return Preconditions.checkNotNullFromProvides(provideActivityResultObservable);
    }

    @Override
    public Observable<AlmeTroAction> get() {
        // Fetches a fresh EventBusSource from the provider on each call before building the
        // stream.
        return provideMagazineIntentRelay(this.module, this.mviProvider.get());
    }
}
