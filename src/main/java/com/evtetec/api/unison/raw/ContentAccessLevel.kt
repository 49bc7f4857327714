package com.evtetec.api.unison.raw

/**
 * value holds the API string, such as "gated:requiresLogin" for GATED_REQUIRES_LOGIN.
 */
enum class ContentAccessLevel(val value: String) {
    /*Open access*/
    UNGATED("ungated"),
    /*Metered access*/
    METERED("metered"),
    /*Restricted to logged in users*/
    GATED_REQUIRES_LOGIN("gated:requiresLogin"),
    /*Restricted to entitled users*/
    GATED_REQUIRES_ENTITLEMENTS("gated:requiresEntitlements");

}
