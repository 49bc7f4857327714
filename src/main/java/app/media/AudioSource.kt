/*
 * Contract for fetching a single audio item asynchronously by its identifier.
 */
package app.media

import io.reactivex.Single

interface AudioSource {
    fun loadAudio(id: String): Single<Audio>
}
