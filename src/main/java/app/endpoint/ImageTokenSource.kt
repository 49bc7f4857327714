/*
 * Declares an image-token request emitting one string, implemented by CuentoEndpoints.
 */
package app.endpoint

import io.reactivex.Single

interface ImageTokenSource {
    fun createImageToken(): Single<String>
}
