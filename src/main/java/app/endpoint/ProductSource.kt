/*
 * Declares product lookups by ID, as a list and as a catalog, each emitting one string.
 */
package app.endpoint

import io.reactivex.Single

interface ProductSource {
    fun fetchProductById(id: String): Single<String>

    fun fetchProductList(): Single<String>

    fun fetchProductCatalog(): Single<String>
}
