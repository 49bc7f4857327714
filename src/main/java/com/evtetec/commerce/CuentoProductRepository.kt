package com.evtetec.commerce

import api.products.ProductsService
import com.evtetec.model.core.ProductPackage
import app.content.SectionSource
import io.reactivex.Single

class CuentoProductRepository(
    /**
     * The API used for fetching the products from Cuento
     */
    private val productApi: ProductsService,
    /**
     * Supplies the URL used to fetch all products, modeled in a deferable way.
     */
    private val productAllUrlProvider: () -> Single<String>
) : SectionSource {
    /**
     * Once set by the final step, later calls return this list and call neither the URL provider
     * nor the API again. It is never cleared.
     */
    private var cachedProducts: List<ProductPackage>? = null

    override fun getSections(): Single<List<ProductPackage>> = cachedProducts?.let {
        Single.just(it)
    } ?: productAllUrlProvider()
        .flatMap { productApi.fetchProducts(it) }
        .map { mapProducts(it) }
        .doOnSuccess { cachedProducts = it }
}
