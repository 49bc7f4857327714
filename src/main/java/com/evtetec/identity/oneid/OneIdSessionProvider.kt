package com.evtetec.identity.oneid

import android.app.Activity
import app.auth.AuthProvider
import app.auth.AuthResult
import com.evtetec.identity.core.IdentityState
import rx.Observable
import rx.Single

class OneIdSessionProvider internal constructor(private val repository: OneIdRepository) :
    AuthProvider<OneIdProfile> {

    override fun login(activity: Activity): Single<AuthResult<OneIdProfile>> {
        return repository.signIn(ActivityHolder.ActivityHolderImpl(activity))
    }

    /**
     * Sign-up runs the same repository signIn call as login, so both give the same kind of result.
     */
    override fun signUp(activity: Activity): Single<AuthResult<OneIdProfile>> {
        return repository.signIn(ActivityHolder.ActivityHolderImpl(activity))
    }

    /**
     * Carries only failures. Successful results come back through the Singles returned by the
     * other methods.
     */
    override fun getResultStream(): Observable<AuthResult.Failure<OneIdProfile>> {
        return repository.resultStream
    }

    override fun getStateStream(): Observable<IdentityState<OneIdProfile>> {
        return repository.state
    }

    override fun logout(): Single<AuthResult<OneIdProfile>> {
        return repository.logout()
    }
}
