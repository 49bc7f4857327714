/*
 * Gives callers one object for four unrelated playable models: each getter switches on type and
 * reads only the matching field, falling back to null, 0 or false where that kind has no such
 * data. Besides the model, the only state is two flags, isFinished and isSetupForCast, which only
 * their setters change and only to true. Progress is read from and written into the clip's own
 * user object, so setProgress changes that ClipModel directly.
 */
package com.torsarex.ui.screen.video

import com.torsarex.api.model.feed.Source
import com.torsarex.api.model.video.GarlavoVideoModel
import com.torsarex.model.ChannelModel
import com.torsarex.model.EpisodeModel
import com.torsarex.model.article.ArticleBodyVideoModel
import com.torsarex.model.video.ClipModel
import com.torsarex.util.getThumbnailUri
import com.torsarex.util.getThumbnailUriOrNull

import timber.log.Timber

/**
 * Holds exactly one of a clip, an article video, a TV channel (the older Live screen) or a show's
 * episode. The constructor used fixes the type, and every getter below reads only the model that
 * matches it.
 */
class VideoRequest {

    var articleModel: ArticleBodyVideoModel? = null
    /**
     * Module code can reassign this after construction; getters then read the field matching the
     * new value, which is null unless it was also filled.
     */
    var type: VideoType
        internal set
    var isFinished: Boolean = false
        private set
    var isSetupForCast: Boolean = false
        private set
    var clipModel: ClipModel? = null
    var channelModel: ChannelModel? = null
    var episodeModel: EpisodeModel? = null

    constructor(model: ClipModel) {
        clipModel = model
        type = VideoType.clip
    }

    constructor(model: ArticleBodyVideoModel) {
        articleModel = model
        type = VideoType.article
    }

    constructor(model: ChannelModel) {
        channelModel = model
        type = VideoType.channel
    }

    constructor(model: EpisodeModel) {
        episodeModel = model
        type = VideoType.episode
    }

    val castImage: String?
        get() = when (type) {
            // Articles take the thumbnail from their single video; the other kinds look it up in
            // their assets and may yield null.
            VideoType.article -> articleModel?.video?.let { it.getThumbnailUri() }
            VideoType.clip -> getThumbnailUriOrNull(clipModel?.assets)
            VideoType.channel -> getThumbnailUriOrNull(channelModel?.assets)
            VideoType.episode -> getThumbnailUriOrNull(episodeModel?.assets)
        }

    /**
     * Only clips report a length; every other kind reads as 0f.
     */
    val duration: Float
        get() = when (type) {
            VideoType.clip -> clipModel?.duration ?: 0f
            else -> 0f
        }

    /**
     * Article and channel requests have no id here, so they log an error and return null.
     */
    val id: String?
        get() = when (type) {
            VideoType.clip -> clipModel?.id
            VideoType.episode -> episodeModel?.id
            else -> {
                Timber.e("Don't know how to handle type: $type")
                null
            }
        }

    val garlavoVideo: GarlavoVideoModel?
        get() = when (type) {
            // Clips, channels and episodes use the first entry of their video list.
            VideoType.clip -> clipModel?.assets?.videos?.get(0)?.garlavo
            VideoType.article -> articleModel?.video?.garlavo
            VideoType.channel -> channelModel?.assets?.videos?.get(0)?.garlavo
            VideoType.episode -> episodeModel?.assets?.videos?.get(0)?.garlavo
        }

    val progress: Int
        get() = when (type) {
            VideoType.clip -> clipModel?.user?.progress ?: 0
            else -> 0
        }

    val title: String?
        get() = when (type) {
            VideoType.clip -> clipModel?.title
            VideoType.article -> null
            VideoType.channel -> channelModel?.nowPlaying?.title
            VideoType.episode -> episodeModel?.title
        }

    val tvRating: String?
        get() = when (type) {
            VideoType.clip -> clipModel?.tvRating
            VideoType.channel -> channelModel?.nowPlaying?.tvRating
            VideoType.episode -> episodeModel?.tvRating
            else -> null
        }

    /**
     * The caller picks T. Because T is erased, this cast is not checked here, so T must match the
     * model for the current type.
     */
    fun <T> getModel(): T? = when (type) {
        VideoType.article -> articleModel as? T
        VideoType.clip -> clipModel as? T
        VideoType.channel -> channelModel as? T
        VideoType.episode -> episodeModel as? T
    }

    fun hasVideoAlreadyBeenWatched(): Boolean {
        return when (type) {
            // Elvis binds tighter than !=, so this reads (progress ?: 0) != 0: progress 42 gives
            // true, while 0 or a missing user gives false.
            VideoType.clip -> clipModel?.user?.progress ?: 0 != 0
            else -> false
        }
    }

    fun setFinished() {
        isFinished = true
    }

    /**
     * Only clips store progress; other kinds just log.
     */
    fun setProgress(progress: Int) {
        when (type) {
            VideoType.clip -> clipModel?.user?.progress = progress
            else -> Timber.e("Can't set progress for type $type")
        }
    }

    fun setSetupForCast() {
        isSetupForCast = true
    }

    /**
     * Each kind carries the feed Source of the same name; module code may remap it through the
     * internal setter.
     */
    enum class VideoType(source: Source) {
        article(Source.article),
        clip(Source.clip),
        channel(Source.channel),
        episode(Source.episode);

        var source: Source = source
            internal set
    }
}
