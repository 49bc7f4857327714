/*
 * Provides an Observable of ScreenIntent that the module's provideOnNewIntentObservable derives
 * from an EventBusSource, and checks that it is non-null.
 */
package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.screen.view.ScreenIntent;
import app.event.EventBusSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import javax.inject.Provider;

public final class ScreenIntentsProvider implements Factory<Observable<ScreenIntent>> {
    private final ScreenMviModule module;
    private final Provider<EventBusSource> eventSource;

    public ScreenIntentsProvider(ScreenMviModule module, Provider<EventBusSource> eventSource) {
        this.module = module;
        this.eventSource = eventSource;
    }

    public static ScreenIntentsProvider create(ScreenMviModule module, Provider<EventBusSource> eventSource) {
        return new ScreenIntentsProvider(module, eventSource);
    }

    public static Observable<ScreenIntent> provideScreenIntents(ScreenMviModule module, EventBusSource eventSource) {
        // Has the same input and output types as ScreenEventsProvider.provideScreenEvents. Only
        // the module method differs: provideOnNewIntentObservable here,
        // provideDismissRelayObservable there. Choose by method when wiring.
        return Preconditions.checkNotNullFromProvides(module.provideOnNewIntentObservable(eventSource));
    }

    @Override
    public Observable<ScreenIntent> get() {
        return provideScreenIntents(module, eventSource.get());
    }
}
