package analytics

/**
 * Application-wide share settings: the title the share sheet is shown under (none by default).
 */
class AnalyticsTracker(
    val chooserTitle: String? = null
)
