package bralevo;

import com.evtetec.media.datasource.cfa.source.CfaService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CfaSourceClientFactory implements Factory<CfaService> {
    /**
     * Takes the CfaService from the CoreComponent. The result passes through Preconditions.checkNotNullFromProvides.
     */
    public static CfaService provideCfaSourceClient(CoreComponent coreComponent) {
        return Preconditions.checkNotNullFromProvides(coreComponent.provideCfaService());
    }
}
