/*
 * Retrofit endpoint that fetches Products from a caller-given URL as a Single.
 */
package api.products

import retrofit2.http.GET
import retrofit2.http.Url
import com.evtetec.api.product.data.Products
import io.reactivex.Single

interface ProductsService {
    @GET fun fetchProducts(@Url url: String): Single<Products>
}
