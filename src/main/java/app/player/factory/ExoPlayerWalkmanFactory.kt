/*
 * Supplies the Walkman used for playback by building a BaseExoPlayer whose network reads go
 * through the given OkHttp client. The content type argument is not read, so each call returns a
 * new player with the same setup.
 */
package app.player.factory

import android.content.Context
import com.evtetec.media.playbacksession.model.ContentType
import com.evtetec.media.walkman.Walkman
import com.evtetec.media.walkman.exoplayer.id3frame.SimpleId3FrameSource
import com.evtetec.media.walkman.exoplayer.players.BaseExoPlayer
import okhttp3.OkHttpClient
import player.factory.WalkmanFactory
import player.id3.DefaultId3FrameSourceProvider
import player.support.buildUserAgent

internal class ExoPlayerWalkmanFactory(
    private val context: Context,
    private val okHttpClient: OkHttpClient,
) : WalkmanFactory {

    /**
     * The media3 OkHttp data source factory gets the user agent once here, and every request it
     * makes carries that header.
     */
    override fun createWalkman(contentType: ContentType): Walkman = BaseExoPlayer(
        context,
        SimpleId3FrameSource(),
        DefaultId3FrameSourceProvider(),
        androidx.media3.datasource.okhttp.OkHttpDataSource.Factory(okHttpClient)
            .setUserAgent(buildUserAgent())
    )
}
