package com.evtetec.purchase

/**
 * Indicates the subscription variant of a product
 */
enum class Variant(val type: String) {

  /**
   * Each type string is the lowercase form of its enum name.
   */
  ANNUAL("annual"),

  MONTHLY("monthly")
}
