package app.auth

import android.app.Activity
import com.evtetec.identity.core.IdentityState
import io.reactivex.Observable
import io.reactivex.Single

/**
 * login, signUp, logout and both streams share one type parameter T, so a provider handles exactly
 * one AuthUser subtype.
 */
interface AuthProvider<T : AuthUser> {

    /**
     * Login to an identity provider.
     * @param activity associated with the authentication attempt.
     */
    fun login(activity: Activity) : Single<AuthResult<T>>

    /**
     * Register with an identity provider.
     * @param activity associated with the authentication attempt.
     */
    fun signUp(activity: Activity) : Single<AuthResult<T>>

    /**
     * Destroys an active authentication session.
     */
    fun logout() : Single<AuthResult<T>>

    /**
     * Stream of messages published when a failure occurs during an authentication attempt.
     */
    val resultStream: Observable<AuthResult.Failure<T>>

    /**
     * Stream of state changes for an authenticated user.
     */
    val stateStream: Observable<IdentityState<T>>
}
