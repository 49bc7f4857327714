/*
 * Holds a product's type and ID, both optional, in a mutable data class.
 */
package com.torsarex.api.model.feed

import com.torsarex.Mockable

@Mockable
data class ProductResponse(
        var type: String? = null,
        var productID: String? = null)
