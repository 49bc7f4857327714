package media.resolve

import io.reactivex.Single

interface MediaIdResolver {
    /**
     * Maps a media id string to an Int carried by Single.
     */
    fun resolveMediaId(mediaId: String): Single<Int>
}
