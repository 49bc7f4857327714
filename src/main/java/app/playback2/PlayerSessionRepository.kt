/*
 * Builds media players for a path identifier and content type. The caller's values are packed into
 * request parameters for a Cfa data source. Creation is then delegated to the shared
 * `createPlayer` with the injected dependencies, so nothing is cached between calls.
 */
package app.playback2

import app.player.creation.MediaDataSourceData
import app.player.creation.PlayerCreationDependencies
import app.player2.MediaPlayer
import com.evtetec.media.datasource.DataSourceType
import com.evtetec.media.datasource.cfa.source.CfaRequestParams
import com.evtetec.media.player.creation.createPlayer
import com.evtetec.media.player.creation.repository.MediaPlayerRepositoryCreator
import io.reactivex.Single

class PlayerSessionRepository(
    private val playerDependencies: PlayerCreationDependencies,
) : MediaPlayerRepositoryCreator {

    override fun create(
        id: String,
        type: String,
        params: Map<String, Any>
    ): Single<MediaPlayer> {
        // A missing or non-String "containerId" entry becomes an empty string rather than failing.
        val containerId = params["containerId"] as? String ?: ""
        // Every type other than "video" (ignoring case) is sent as "audio". For example "VIDEO"
        // becomes "video", while "podcast" becomes "audio".
        val dataSourceData = MediaDataSourceData(
            DataSourceType.Cfa,
            CfaRequestParams(
                pathId = id,
                type = if (type.equals("video", ignoreCase = true)) "video" else "audio",
                containerId = containerId,
            )
        )
        return createPlayer(playerDependencies, dataSourceData)
    }
}
