/*
 * Derives a SendingCourier from another SendingCourier by passing it to createViewMenuCourier on
 * the held ViewMenuMviModule, with get fetching the input from courierProvider each time.
 */
package com.evtetec.viewMenu.injection;

import com.evtetec.courier.SendingCourier;

public final class ViewMenuCourierFactory implements dagger.internal.Factory<SendingCourier> {

    private final ViewMenuMviModule component;
    private final javax.inject.Provider<SendingCourier> courierProvider;

    public ViewMenuCourierFactory(ViewMenuMviModule component, javax.inject.Provider<SendingCourier> courierProvider) {
        this.component = component;
        this.courierProvider = courierProvider;
    }

    @Override
    public SendingCourier get() {
        return proxyProvideCourier(component, courierProvider.get());
    }

    public static ViewMenuCourierFactory create(ViewMenuMviModule component, javax.inject.Provider<SendingCourier> courierProvider) {
        return new ViewMenuCourierFactory(component, courierProvider);
    }

    public static SendingCourier proxyProvideCourier(ViewMenuMviModule component, SendingCourier courierProvider) {
        // The returned courier is the module's result, not necessarily the one passed in; a null
        // result makes checkNotNullFromProvides throw a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.createViewMenuCourier(courierProvider));
    }
}
