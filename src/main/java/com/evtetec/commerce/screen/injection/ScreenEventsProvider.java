/*
 * Provides an Observable of ScreenIntent that the module's provideDismissRelayObservable builds
 * from an EventBusSource. ScreenIntentsProvider yields the same type from the same source through
 * provideOnNewIntentObservable, so the two differ only in which module method they call.
 */
package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.screen.view.ScreenIntent;
import app.event.EventBusSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import javax.inject.Provider;

public final class ScreenEventsProvider implements Factory<Observable<ScreenIntent>> {
    private final ScreenMviModule module;
    private final Provider<EventBusSource> eventSource;

    public ScreenEventsProvider(ScreenMviModule module, Provider<EventBusSource> eventSource) {
        this.module = module;
        this.eventSource = eventSource;
    }

    public static ScreenEventsProvider create(ScreenMviModule module, Provider<EventBusSource> eventSource) {
        return new ScreenEventsProvider(module, eventSource);
    }

    public static Observable<ScreenIntent> provideScreenEvents(ScreenMviModule module, EventBusSource eventSource) {
        return Preconditions.checkNotNullFromProvides(module.provideDismissRelayObservable(eventSource));
    }

    @Override
    public Observable<ScreenIntent> get() {
        // The EventBusSource is resolved on each call, and the returned Observable must be
        // non-null.
        return provideScreenEvents(module, eventSource.get());
    }
}
