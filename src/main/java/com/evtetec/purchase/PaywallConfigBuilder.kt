/*
 * ViewModel-based builder that collects paywall analytics and display data and turns them into a
 * CommerceTelxContext. Each setter stores one value and returns the builder for chaining. Build
 * reads whatever is set at that moment, so it can be called again after further changes. Unset
 * values fall back to empty strings for pageName and screenId, false for embeddedPaywall, and null
 * for analytics, id, products and text.
 */
package com.evtetec.purchase

/**
 * Config for setting up Paywall
 */
class PaywallConfigBuilder() : androidx.lifecycle.ViewModel() {
  // Analytics
  private var analytics: CommerceAnalytics? = null

  // Paywall Data
  private var pageName: String = ""
  private var screenId: String = ""
  private var id: String? = null
  private var products: Set<StoreProduct>? = null
  private var embeddedPaywall: Boolean = false
  private var text: String? = null

  fun setAnalytics(analytics: CommerceAnalytics?): PaywallConfigBuilder {
    this.analytics = analytics
    return this
  }

  fun build(): CommerceTelxContext {
    // The value stored by setText is passed on as ctaText.
    return CommerceTelxContext(
      analytics = analytics,
      pageName = pageName,
      screenId = screenId,
      id = id,
      products = products,
      embeddedPaywall = embeddedPaywall,
      ctaText = text
    )
  }

  fun setText(text: String?): PaywallConfigBuilder {
    this.text = text
    return this
  }

  /**
   * Indicates whether this paywall is embedded
   */
  fun setEmbeddedPaywall(embeddedPaywall: Boolean): PaywallConfigBuilder {
    this.embeddedPaywall = embeddedPaywall
    return this
  }

  fun setId(id: String?): PaywallConfigBuilder {
    this.id = id
    return this
  }

  fun setPageName(pageName: String): PaywallConfigBuilder {
    this.pageName = pageName
    return this
  }

  fun setProducts(products: Set<StoreProduct>): PaywallConfigBuilder {
    this.products = products
    return this
  }

  fun setScreenId(screenId: String): PaywallConfigBuilder {
    this.screenId = screenId
    return this
  }
}
