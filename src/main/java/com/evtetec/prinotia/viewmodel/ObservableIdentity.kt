package com.evtetec.prinotia.viewmodel

import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Identity mapping that widens an Observable<FeedAction> to ObservableSource<out FeedAction>
 */
private val observableIdentity: (Observable<FeedAction>) -> ObservableSource<out FeedAction> = { it }
