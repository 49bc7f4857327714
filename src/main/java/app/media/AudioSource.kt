package app.media

import hs.w_2

interface AudioSource {
    /**
     * Looks up a single Audio by its id.
     */
    fun loadAudio(id: String): w_2<Audio>
}
