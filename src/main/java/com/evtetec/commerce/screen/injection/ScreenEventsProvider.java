package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.screen.view.ScreenIntent;
import app.event.EventBusSource;
import gs.d_2;
import gs.f_2;
import hs.p_2;
import ws.b_2;

/**
 * Yields the dismiss stream built from the event source. ScreenIntentsProvider yields the same
 * type from the same source, so swapping the two would still compile.
 */
public final class ScreenEventsProvider implements d_2<p_2<ScreenIntent>> {
    private final ScreenMviModule module;
    private final b_2<EventBusSource> eventSource;

    public ScreenEventsProvider(ScreenMviModule module, b_2<EventBusSource> eventSource) {
        this.module = module;
        this.eventSource = eventSource;
    }

    public static ScreenEventsProvider create(ScreenMviModule module, b_2<EventBusSource> eventSource) {
        return new ScreenEventsProvider(module, eventSource);
    }

    public static p_2<ScreenIntent> provideScreenEvents(ScreenMviModule module, EventBusSource eventSource) {
        return f_2.e(module.provideDismissRelayObservable(eventSource));
    }

    @Override
    public p_2<ScreenIntent> get() {
        return provideScreenEvents(module, eventSource.get());
    }
}
