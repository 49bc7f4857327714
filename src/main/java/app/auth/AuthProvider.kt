package app.auth

import android.app.Activity
import com.evtetec.identity.core.IdentityState
import hs.p_2
import hs.w_2

/**
 * login, signUp, logout and both streams share one type parameter T, so a provider handles exactly
 * one AuthUser subtype.
 */
interface AuthProvider<T : AuthUser> {

    /**
     * Login to an identity provider.
     * @param activity associated with the authentication attempt.
     */
    fun login(activity: Activity) : w_2<AuthResult<T>>

    /**
     * Register with an identity provider.
     * @param activity associated with the authentication attempt.
     */
    fun signUp(activity: Activity) : w_2<AuthResult<T>>

    /**
     * Destroys an active authentication session.
     */
    fun logout() : w_2<AuthResult<T>>

    /**
     * Stream of messages published when a failure occurs during an authentication attempt.
     */
    val resultStream: p_2<AuthResult.Failure<T>>

    /**
     * Stream of state changes for an authenticated user.
     */
    val stateStream: p_2<IdentityState<T>>
}
