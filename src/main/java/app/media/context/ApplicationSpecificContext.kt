package app.media.context

/**
 * The application's own brand names for the analytics partners, carried in the telemetry context
 * chain.
 */
data class ApplicationSpecificContext(
    val convivaAppBrand: String,
    val comscoreAppBrand: String
)
