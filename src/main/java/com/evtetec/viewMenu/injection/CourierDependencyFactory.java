/*
 * Hands out the SendingCourier that a ViewMenuDependencies instance returns from getCourier. get
 * forwards the stored instance to the static proxyProvideCourier, so both paths share the same
 * null check, and create is only a static way to call the constructor.
 */
package com.evtetec.viewMenu.injection;

import com.evtetec.courier.SendingCourier;

public final class CourierDependencyFactory implements dagger.internal.Factory<SendingCourier> {

    private final ViewMenuDependencies component;

    public CourierDependencyFactory(ViewMenuDependencies component) {
        this.component = component;
    }

    @Override
    public SendingCourier get() {
        return proxyProvideCourier(component);
    }

    public static CourierDependencyFactory create(ViewMenuDependencies component) {
        return new CourierDependencyFactory(component);
    }

    public static SendingCourier proxyProvideCourier(ViewMenuDependencies component) {
        // The parent's courier goes through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.getCourier());
    }
}
