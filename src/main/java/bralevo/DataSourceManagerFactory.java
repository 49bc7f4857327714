/*
 * Supplies a DataSourceManager by resolving a CfaMediaItemDataSource, the type
 * CfaDataSourceFactory produces, and passing it to the module. The manager is in turn one of the
 * nine inputs PlayerCreationDependenciesFactory gathers.
 */
package bralevo;

import com.evtetec.media.datasource.DataSourceManager;
import com.evtetec.media.datasource.cfa.source.CfaMediaItemDataSource;
import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataSourceManagerFactory implements Factory<DataSourceManager> {
    private final MediaPlayerFactoryModule module;
    private final Provider<CfaMediaItemDataSource> cfaDataSourceProvider;

    public DataSourceManagerFactory(MediaPlayerFactoryModule module, Provider<CfaMediaItemDataSource> cfaDataSourceProvider) {
        this.module = module;
        this.cfaDataSourceProvider = cfaDataSourceProvider;
    }

    @Override
    public DataSourceManager get() {
        // This class keeps no instance: each call fetches the data source again and asks the
        // module for a manager again.
        return provideDataSourceManager(module, cfaDataSourceProvider.get());
    }

    /**
     * The manager is built by the module over the single CFA data source passed in. The result
     * passes through Preconditions.checkNotNullFromProvides.
     */
    public static DataSourceManager provideDataSourceManager(MediaPlayerFactoryModule mediaPlayerFactoryModule, CfaMediaItemDataSource cfaMediaItemDataSource) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns a null
        // manager.
        return Preconditions.checkNotNullFromProvides(mediaPlayerFactoryModule.provideDataSourceManager(cfaMediaItemDataSource));
    }
}
