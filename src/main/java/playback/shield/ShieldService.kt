/*
 * Requests a ShieldResponse from a URL with parameters, delivered once as a Single.
 */
package playback.shield

import com.evtetec.media.playbacksession.shield.service.model.ShieldResponse
import io.reactivex.Single
import java.net.URL

interface ShieldService {
    fun requestShield(url: URL, params: Map<String, Any>): Single<ShieldResponse>
}
