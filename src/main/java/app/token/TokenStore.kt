package app.token

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/** Provides reactive access to an authentication token.*/
interface TokenStore {

    /** @return the current token. */
    fun tokenFlow(): Single<String>

    /** @return a stream of refreshed tokens. */
    fun refreshTokenFlow(): Observable<String>

    /** @return a stream of [AuthState] values. */
    fun authStateFlow(): Observable<AuthState>

    /** Clears the token. */
    fun clear(): Completable
}
