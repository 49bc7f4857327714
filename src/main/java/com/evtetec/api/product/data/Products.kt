package com.evtetec.api.product.data

import com.squareup.moshi.JsonClass

/**
 * The products endpoint's answer: every product the app can offer.
 */
@JsonClass(generateAdapter = true)
public data class Products(
  public val products: List<Product>,
)
