/*
 * Implements the app's AuthProvider for OneID by delegating to OneIdRepository. login and signUp
 * both run the same signIn flow on the Activity wrapped in an ActivityHolder. logout, the failure
 * stream and the state stream are passed through unchanged.
 */
package com.evtetec.identity.oneid

import android.app.Activity
import app.auth.AuthProvider
import app.auth.AuthResult
import com.evtetec.identity.core.IdentityState
import io.reactivex.Observable
import io.reactivex.Single

class OneIdSessionProvider internal constructor(private val repository: OneIdRepository) :
    AuthProvider<OneIdProfile> {

    override fun login(activity: Activity): Single<AuthResult<OneIdProfile>> {
        return repository.signIn(ActivityHolder.ActivityHolderImpl(activity))
    }

    /**
     * Identical to login: no separate sign-up flow is used.
     */
    override fun signUp(activity: Activity): Single<AuthResult<OneIdProfile>> {
        return repository.signIn(ActivityHolder.ActivityHolderImpl(activity))
    }

    override val resultStream: Observable<AuthResult.Failure<OneIdProfile>>
        get() = repository.error

    override val stateStream: Observable<IdentityState<OneIdProfile>>
        get() = repository.state

    override fun logout(): Single<AuthResult<OneIdProfile>> {
        return repository.logout()
    }
}
