/*
 * Turns collected (item, error) pairs into a Completable: an empty list completes, otherwise it
 * fails with a CompositeException of every throwable, dropping the items.
 */
package com.evtetec.extension.rx

import io.reactivex.Completable
import io.reactivex.exceptions.CompositeException

internal object ConsumeParallelErrorsToCompletable : (List<Pair<Any?, Throwable>>) -> Completable {
    override fun invoke(errors: List<Pair<Any?, Throwable>>): Completable {
        return if (errors.isEmpty()) {
            Completable.complete()
        } else {
            Completable.error(CompositeException(errors.map { (_, throwable) -> throwable }))
        }
    }
}
