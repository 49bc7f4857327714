package media.resolve

import hs.w_2

interface MediaIdResolver {
    /**
     * Maps a media id string to an Int carried by w_2.
     */
    fun resolveMediaId(mediaId: String): w_2<Int>
}
