/*
 * Merging with never stops the result from ever completing, though errors still pass through.
 */
package com.evtetec.extension.rx

import io.reactivex.Observable

fun <T> Observable<T>.mergeWithNever(): Observable<T> {
    return mergeWith(Observable.never())
}
