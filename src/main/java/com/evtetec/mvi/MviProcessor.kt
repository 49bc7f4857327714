/*
 * Maps a single intent to an Observable that may emit any number of results.
 */
package com.evtetec.mvi

import io.reactivex.Observable

interface MviProcessor<I : MviIntent, R : MviResult> {
    fun process(intent: I): Observable<R>
}
