package api.products

import aw.f_2
import aw.y_2
import com.evtetec.api.product.data.Products
import hs.w_2

interface ProductsService {
    /**
     * Fetches Products from a url given on each call.
     */
    @f_2 fun fetchProducts(@y_2 url: String): w_2<Products>
}
