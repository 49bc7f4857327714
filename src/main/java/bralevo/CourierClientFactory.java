/*
 * Exposes CoreComponent's SendingCourier for injection, reading the component again on each get().
 * PlayerCourierRouterFactory consumes this type to build AppServices.
 */
package bralevo;

import com.evtetec.courier.SendingCourier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourierClientFactory implements Factory<SendingCourier> {
    private final CoreComponent coreComponent;

    public CourierClientFactory(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
    }

    @Override
    public SendingCourier get() {
        return provideCourierClient(coreComponent);
    }

    /**
     * Takes the SendingCourier from the CoreComponent. The result passes through Preconditions.checkNotNullFromProvides.
     */
    public static SendingCourier provideCourierClient(CoreComponent coreComponent) {
        // A null from the component makes checkNotNullFromProvides throw a NullPointerException,
        // so get() never yields null.
        return Preconditions.checkNotNullFromProvides(coreComponent.provideSendingCourier());
    }
}
