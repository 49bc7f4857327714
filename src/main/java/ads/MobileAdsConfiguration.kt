package ads

/**
 * Whether the mobile ads SDK is in use; when it is, web views are registered with it.
 */
data class MobileAdsConfiguration(val isEnabled: Boolean)
