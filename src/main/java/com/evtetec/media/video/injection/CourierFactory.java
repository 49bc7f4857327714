/*
 * Supplies the SendingCourier returned by getCourier on the fixed VideoPlayerDependencies object.
 * A null result fails with a NullPointerException, and each get() asks the dependencies again.
 */
package com.evtetec.media.video.injection;

import com.evtetec.courier.SendingCourier;

public final class CourierFactory implements dagger.internal.Factory<SendingCourier> {
    private final VideoPlayerDependencies dependencies;
    public CourierFactory(VideoPlayerDependencies dependencies) {
        this.dependencies = dependencies;
    }
    public static CourierFactory create(VideoPlayerDependencies dependencies) {
        return new CourierFactory(dependencies);
    }
    public static SendingCourier provideCourier(VideoPlayerDependencies instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getCourier());
    }
    @Override
    public SendingCourier get() {
        return provideCourier(dependencies);
    }
}
