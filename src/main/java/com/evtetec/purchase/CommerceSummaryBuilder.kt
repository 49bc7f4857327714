/*
 * Chainable builder that collects a commerce summary and turns it into a CommerceSummaryEvent.
 * Each setter or mark call changes the builder and returns it, so calls can be chained in any
 * order before build. The mark calls only ever set their flag to true, so once a flag is marked it
 * stays true for every later build.
 */
package com.evtetec.purchase

class CommerceSummaryBuilder() {
  private var previousPage: String? = null
  private var sku: String? = null
  private var attemptedPurchase: Boolean = false
  private var attemptedRestore: Boolean = false
  private var attemptedOneIdLogin: Boolean = false
  private var products: Set<String>? = null

  fun markOneIdLogin() : CommerceSummaryBuilder {
    attemptedOneIdLogin = true
    return this
  }

  fun markPurchase() : CommerceSummaryBuilder {
    attemptedPurchase = true
    return this
  }

  fun markRestore() : CommerceSummaryBuilder {
    attemptedRestore = true
    return this
  }

  /**
   * Copies the current values. A builder given only markPurchase yields attemptedPurchase true and
   * the restore and OneId login flags false.
   */
  fun build() : CommerceSummaryEvent {
    return CommerceSummaryEvent(
      previousPage = previousPage,
      sku = sku,
      attemptedPurchase = attemptedPurchase,
      attemptedRestore = attemptedRestore,
      attemptedOneIdLogin = attemptedOneIdLogin,
      products = products
    )
  }

  fun setPreviousPage(previousPage: String?): CommerceSummaryBuilder {
    this.previousPage = previousPage
    return this
  }

  fun setProducts(products: Set<String>?): CommerceSummaryBuilder {
    this.products = products
    return this
  }

  fun setSku(sku: String?): CommerceSummaryBuilder {
    this.sku = sku
    return this
  }
}
