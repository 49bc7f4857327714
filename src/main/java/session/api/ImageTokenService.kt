package session.api

import aw.f_2
import aw.y_2

import com.evtetec.api.session.data.ImageToken

import hs.w_2

/**
 * The caller passes the whole url on every call.
 */
interface ImageTokenService {
    @f_2
    fun fetchImageToken(
        @y_2 url: String
    ): w_2<ImageToken>
}
