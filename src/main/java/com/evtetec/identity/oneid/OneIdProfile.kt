/*
 * Holds a user profile implementing AuthProfile, where only swid must be supplied and every other
 * field has a default.
 */
package com.evtetec.identity.oneid

import app.auth.AuthUser as AuthProfile
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OneIdProfile(
    val swid: String,
    override val isLoggedIn: Boolean = false,
    val email: String = "",
    val token: String = "",
    val entitlements: List<OneIdEntitlement> = emptyList(),
    val userName: String? = null,
    val isFromUnitedStates: Boolean = false,
    val marketingItems: List<OneIdMarketing> = listOf()
) : AuthProfile {
    /**
     * Prints only isLoggedIn, token and entitlements, leaving out swid, email, userName and the
     * remaining fields.
     */
    override fun toString() =
        "${OneIdProfile::class.java.simpleName}(isLoggedIn=$isLoggedIn, token=$token, " +
                "entitlements=$entitlements)"
}
