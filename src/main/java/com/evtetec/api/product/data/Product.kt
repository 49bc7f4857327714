package com.evtetec.api.product.data

import com.evtetec.api.unison.raw.Image
import com.squareup.moshi.JsonClass

/**
 * One product: the entitlement it grants, whether it can be bought in the app, its store SKUs,
 * its image and its description.
 */
@JsonClass(generateAdapter = true)
public data class Product(
  public val name: String,
  public val entitlement: String,
  public val isPurchaseable: Boolean,
  public val skus: List<Sku>,
  public val image: Image,
  public val description: String?,
)
