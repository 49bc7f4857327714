package bralevo;

import gs.d_2;
import gs.f_2;
import playback.shield.ShieldService;

public final class ShieldSessionConfigFactory implements d_2<ShieldService> {
    /**
     * Takes the ShieldService from the CoreComponent. The result passes through f_2.e.
     */
    public static ShieldService provideShieldSessionConfig(CoreComponent coreComponent) {
        return f_2.e(coreComponent.provideShieldService());
    }
}
