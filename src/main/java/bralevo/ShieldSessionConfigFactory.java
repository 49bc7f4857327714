/*
 * Exposes CoreComponent's ShieldService for injection, although the class name speaks of session
 * configuration, and reads the component again on each get(). PlayerShieldSessionFactoryProvider
 * consumes this type.
 */
package bralevo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import playback.shield.ShieldService;

public final class ShieldSessionConfigFactory implements Factory<ShieldService> {
    private final CoreComponent coreComponent;

    public ShieldSessionConfigFactory(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
    }

    @Override
    public ShieldService get() {
        return provideShieldSessionConfig(coreComponent);
    }

    /**
     * Takes the ShieldService from the CoreComponent. The result passes through Preconditions.checkNotNullFromProvides.
     */
    public static ShieldService provideShieldSessionConfig(CoreComponent coreComponent) {
        // checkNotNullFromProvides throws a NullPointerException if the component returns null.
        return Preconditions.checkNotNullFromProvides(coreComponent.provideShieldService());
    }
}
