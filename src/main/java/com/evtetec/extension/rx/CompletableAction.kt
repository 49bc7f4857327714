/*
 * Runs action only after this Completable completes, and fails if action throws.
 */
package com.evtetec.extension.rx

import io.reactivex.Completable

fun Completable.andThenAction(action: () -> Unit): Completable = andThen(Completable.fromAction {
    action()
})
