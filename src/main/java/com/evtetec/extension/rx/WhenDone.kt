package com.evtetec.extension.rx

import io.reactivex.Completable

/**
 * action runs once this Completable is done, whether it completes or errors.
 */
fun Completable.whenDone(action: () -> Unit): Completable = doOnTerminate(action)
