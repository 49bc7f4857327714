package app.auth

import com.evtetec.identity.core.FailureReason
import com.evtetec.identity.core.IdentityState

/**
 * T is covariant (out), so an AuthResult for a specific AuthUser subtype can be passed where
 * AuthResult<AuthUser> is expected.
 */
sealed class AuthResult<out T : AuthUser> {
    /**
     * Authentication/Registration result delivers success with identity state
     */
    data class Success<T : AuthUser>(val state: IdentityState<T>) : AuthResult<T>()

    /**
     * Authentication/Registration result delivers Failure with error info
     */
    data class Failure<T : AuthUser>(
        val reason: FailureReason,
        val message: String,
        val throwable: Throwable?
    ) : AuthResult<T>()
}
