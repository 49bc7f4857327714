/*
 * Bundles a DataSourceType and MediaItemParams with an optional URL that defaults to null.
 */
package app.player.creation

import com.evtetec.media.datasource.DataSourceType
import com.evtetec.media.datasource.source.MediaItemParams
import java.net.URL

data class MediaDataSourceData(
        val dataSourceType: DataSourceType,
        val mediaItemParams: MediaItemParams,
        val url: URL? = null
)
