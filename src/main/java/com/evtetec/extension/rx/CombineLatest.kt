/*
 * Emits the function's result for each item from either source, once both sources have emitted.
 */
package com.evtetec.extension.rx

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

fun <T, U, R> Observable<T>.combineLatest(other: Observable<U>, function: BiFunction<T, U, R>): Observable<R> {
    return Observable.combineLatest(this, other, function)
}
