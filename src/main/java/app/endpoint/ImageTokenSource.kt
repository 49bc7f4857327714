package app.endpoint

import hs.Single

/**
 * Supplies the endpoint path used to create an image token.
 */
interface ImageTokenSource {
    fun createImageToken(): Single<String>
}
