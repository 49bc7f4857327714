package bralevo;

import com.evtetec.media.datasource.cfa.source.CfaService;

import gs.d_2;
import gs.f_2;

public final class CfaSourceClientFactory implements d_2<CfaService> {
    /**
     * Takes the CfaService from the CoreComponent. The result passes through f_2.e.
     */
    public static CfaService provideCfaSourceClient(CoreComponent coreComponent) {
        return f_2.e(coreComponent.provideCfaService());
    }
}
