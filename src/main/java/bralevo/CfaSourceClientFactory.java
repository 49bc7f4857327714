/*
 * Exposes the CfaService held by CoreComponent for injection. get() forwards to the static method
 * and reads the component again on every call.
 */
package bralevo;

import com.evtetec.media.datasource.cfa.source.CfaService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CfaSourceClientFactory implements Factory<CfaService> {
    private final CoreComponent coreComponent;

    public CfaSourceClientFactory(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
    }

    @Override
    public CfaService get() {
        return provideCfaSourceClient(coreComponent);
    }

    /**
     * Takes the CfaService from the CoreComponent. The result passes through Preconditions.checkNotNullFromProvides.
     */
    public static CfaService provideCfaSourceClient(CoreComponent coreComponent) {
        // A null from the component triggers a NullPointerException in checkNotNullFromProvides
        // rather than being returned.
        return Preconditions.checkNotNullFromProvides(coreComponent.provideCfaService());
    }
}
