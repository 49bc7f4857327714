package bralevo;

import com.evtetec.media.datasource.DataSourceManager;
import com.evtetec.media.datasource.cfa.source.CfaMediaItemDataSource;
import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;

import gs.d_2;
import gs.f_2;

public final class DataSourceManagerFactory implements d_2<DataSourceManager> {
    /**
     * The manager is built by the module over the single CFA data source passed in. The result
     * passes through f_2.e.
     */
    public static DataSourceManager provideDataSourceManager(MediaPlayerFactoryModule mediaPlayerFactoryModule, CfaMediaItemDataSource cfaMediaItemDataSource) {
        return f_2.e(mediaPlayerFactoryModule.provideDataSourceManager(cfaMediaItemDataSource));
    }
}
