/*
 * Supplies a CfaMediaItemDataSource: get() resolves a CfaService from its provider and has the
 * module build the data source over it. CfaSourceClientFactory produces the CfaService type, and
 * DataSourceManagerFactory consumes the data source type built here.
 */
package bralevo;

import com.evtetec.media.datasource.cfa.source.CfaMediaItemDataSource;
import com.evtetec.media.datasource.cfa.source.CfaService;
import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CfaDataSourceFactory implements Factory<CfaMediaItemDataSource> {
    private final MediaPlayerFactoryModule module;
    private final Provider<CfaService> cfaServiceProvider;

    public CfaDataSourceFactory(MediaPlayerFactoryModule module, Provider<CfaService> cfaServiceProvider) {
        this.module = module;
        this.cfaServiceProvider = cfaServiceProvider;
    }

    @Override
    public CfaMediaItemDataSource get() {
        // The service is resolved before the module runs, so if the provider throws, the module is
        // never called.
        return provideCfaDataSource(this.module, this.cfaServiceProvider.get());
    }

    /**
     * The CFA item data source is built by the module over the given CfaService. The result passes
     * through Preconditions.checkNotNullFromProvides.
     */
    public static CfaMediaItemDataSource provideCfaDataSource(MediaPlayerFactoryModule mediaPlayerFactoryModule, CfaService cfaService) {
        // A null data source from the module makes checkNotNullFromProvides throw a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(mediaPlayerFactoryModule.provideCfaMediaItemDataSource(cfaService));
    }
}
