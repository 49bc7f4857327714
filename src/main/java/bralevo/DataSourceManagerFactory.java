package bralevo;

import com.evtetec.media.datasource.DataSourceManager;
import com.evtetec.media.datasource.cfa.source.CfaMediaItemDataSource;
import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataSourceManagerFactory implements Factory<DataSourceManager> {
    /**
     * The manager is built by the module over the single CFA data source passed in. The result
     * passes through Preconditions.checkNotNullFromProvides.
     */
    public static DataSourceManager provideDataSourceManager(MediaPlayerFactoryModule mediaPlayerFactoryModule, CfaMediaItemDataSource cfaMediaItemDataSource) {
        return Preconditions.checkNotNullFromProvides(mediaPlayerFactoryModule.provideDataSourceManager(cfaMediaItemDataSource));
    }
}
