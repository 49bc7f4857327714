/*
 * Answers every String with a Single that emits true, ignoring the argument.
 */
package com.evtetec.torsarex.application.injection.service

object ReturnTrue : (String) -> io.reactivex.Single<Boolean> {
    override fun invoke(it: String): io.reactivex.Single<Boolean> {
        return io.reactivex.Single.just(true)
    }
}
