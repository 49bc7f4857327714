package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.screen.view.ScreenIntent;
import app.event.EventBusSource;
import gs.d_2;
import gs.f_2;
import hs.p_2;
import ws.b_2;

/**
 * Yields the on-new-intent stream from the event source. It shares its type and input with
 * ScreenEventsProvider, so the class chosen decides which stream a consumer gets.
 */
public final class ScreenIntentsProvider implements d_2<p_2<ScreenIntent>> {
    private final ScreenMviModule module;
    private final b_2<EventBusSource> eventSource;

    public ScreenIntentsProvider(ScreenMviModule module, b_2<EventBusSource> eventSource) {
        this.module = module;
        this.eventSource = eventSource;
    }

    public static ScreenIntentsProvider create(ScreenMviModule module, b_2<EventBusSource> eventSource) {
        return new ScreenIntentsProvider(module, eventSource);
    }

    public static p_2<ScreenIntent> provideScreenIntents(ScreenMviModule module, EventBusSource eventSource) {
        return f_2.e(module.provideOnNewIntentObservable(eventSource));
    }

    @Override
    public p_2<ScreenIntent> get() {
        return provideScreenIntents(module, eventSource.get());
    }
}
