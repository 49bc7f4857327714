package bralevo;

import com.evtetec.media.datasource.cfa.source.CfaMediaItemDataSource;
import com.evtetec.media.datasource.cfa.source.CfaService;
import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;

import gs.d_2;
import gs.f_2;

public final class CfaDataSourceFactory implements d_2<CfaMediaItemDataSource> {
    /**
     * The CFA item data source is built by the module over the given CfaService. The result passes
     * through f_2.e.
     */
    public static CfaMediaItemDataSource provideCfaDataSource(MediaPlayerFactoryModule mediaPlayerFactoryModule, CfaService cfaService) {
        return f_2.e(mediaPlayerFactoryModule.provideCfaMediaItemDataSource(cfaService));
    }
}
