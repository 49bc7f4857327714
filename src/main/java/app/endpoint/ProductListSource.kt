/*
 * Declares a product-list fetch emitting one string, implemented by CuentoEndpoints.
 */
package app.endpoint

import io.reactivex.Single

interface ProductListSource {
    fun fetchProducts(): Single<String>
}
