/*
 * Supplies keys for ConfigurationRepository.getEndpoint. Each constant's string, not its name,
 * must exactly match an endpoint identifier name.
 */
package com.evtetec.dtci.cuento.configuration.endpoint

import app.endpoint.ValueHolder

enum class CuentoEndpointIdentifier(override val value: String) : ValueHolder {
    FETCH_CARD_FEED("fetchCardFeed"),
    FETCH_FEATURE_CONFIGURATION("fetchFeatureConfiguration"),
    FETCH_PRODUCTS("fetchProducts"),
    FETCH_WIZARD("fetchWizard"),
    CREATE_IMAGE_TOKEN("createImageToken"),
    /**
     * Lookup uses createDTCISession here, not the constant's own name.
     */
    CREATE_AUTH_SESSION("createDTCISession"),
    REGISTER_AUTH_SESSION("registerDTCISession"),
    REFRESH_AUTH_SESSION("refreshAuthorizationSession"),
    MIGRATE_PREFERENCES("migratePreferences")
}
