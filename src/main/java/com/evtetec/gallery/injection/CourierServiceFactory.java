/*
 * Supplies the SendingCourier that getCourier on the held ImageGalleryDependencies returns, asking
 * again on every get() instead of keeping it.
 */
package com.evtetec.gallery.injection;

import com.evtetec.courier.SendingCourier;

public final class CourierServiceFactory implements dagger.internal.Factory<SendingCourier> {
    private final ImageGalleryDependencies component;

    public CourierServiceFactory(ImageGalleryDependencies component) {
        this.component = component;
    }

    public static CourierServiceFactory create(ImageGalleryDependencies component) {
        return new CourierServiceFactory(component);
    }

    /**
     * Usable without a factory instance. checkNotNullFromProvides rejects a null courier with a
     * NullPointerException and passes any other value through.
     */
    public static SendingCourier proxyProvideCourierService(ImageGalleryDependencies instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getCourier());
    }

    @Override
    public SendingCourier get() {
        return proxyProvideCourierService(component);
    }
}
