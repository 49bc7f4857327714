package com.evtetec.purchase

/**
 * Indicates whether or not the content page leveraging a purchaser has an editorial exclusivity
 */
enum class EditorialExclusive {
  /**
   * CommerceAnalytics defaults to UNKNOWN, so these two values must be set explicitly.
   */
  SUBSCRIBER,

  NOT_SUBSCRIBER,

  /** Defaulted value until exclusivity is set */
  UNKNOWN
}
