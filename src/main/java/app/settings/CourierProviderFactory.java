/*
 * Supplies the SendingCourier held by SettingsDependencies as a Dagger Factory. get reads the
 * getter again on each call rather than caching the result.
 */
package app.settings;

import com.evtetec.courier.SendingCourier;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourierProviderFactory implements Factory<SendingCourier> {
    private final SettingsDependencies dependencies;

    public CourierProviderFactory(SettingsDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static CourierProviderFactory create(SettingsDependencies dependencies) {
        return new CourierProviderFactory(dependencies);
    }

    public static SendingCourier provideCourier(SettingsDependencies dependencies) {
        // A null courier fails here with a NullPointerException instead of reaching the consumer.
        return Preconditions.checkNotNull(dependencies.getCourier());
    }

    @Override
    public SendingCourier get() {
        return provideCourier(dependencies);
    }
}
