/*
 * Authorizes every stored id by emitting true, whatever string it receives.
 */
package com.evtetec.torsarex.application.injection.service

import io.reactivex.Single

internal object AlwaysTrueFilter : (String) -> Single<Boolean> {

    override fun invoke(it: String): Single<Boolean> = Single.just(true)
}
