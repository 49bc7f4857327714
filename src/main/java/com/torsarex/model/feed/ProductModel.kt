/*
 * Maps a ProductResponse's type and productID one to one into a ProductModel; either value may be
 * null.
 */
package com.torsarex.model.feed

import com.torsarex.Mockable
import com.torsarex.api.model.feed.ProductResponse
import com.torsarex.model.ModelMapper

@Mockable
data class ProductModel(var type: String? = null,
                        var productID: String? = null) {
    companion object : ModelMapper<ProductModel, ProductResponse> {
        override fun map(from: ProductResponse) = ProductModel(from.type, from.productID)
    }
}
