package com.evtetec.core

import io.reactivex.Completable

/**
 *  An initializer, whose initialization function will only get run the first Time
 *  it is subscribed to. Every subsequent subscription after the function has been called
 *  won't re-run the function, it will return a completable that containes the exact same result as
 *  the first time.
 *
 *  If an error occurs, it gets removed from cache, and the next time the initialization function is ran, it retries the
 *  function.
 *
 *@param initializationFunction the function that required to only get called once.
 *@param swallowException whether an error completes the initializer instead of propagating.

 *
 */
class CacheableInitializer(
    private val swallowException: Boolean,
    private val initializationFunction: () -> Completable) {

    private var cachedInitializer: Completable = createCachedInitializer()

    /**
     * On error the cache is rebuilt before the error is swallowed or re-emitted, so the next
     * subscriber reruns the function instead of replaying the failure.
     */
    private fun createCachedInitializer(): Completable {
        return initializationFunction().onErrorComplete {
            refreshCache()
            swallowException
        }.cache()
    }

    fun getInitializer(): Completable {
        // Deferring reads the field at subscribe time, so subscribers after a refresh get the new
        // cached instance.
        return Completable.defer{cachedInitializer}
    }

    fun refreshCache() {
        cachedInitializer = createCachedInitializer()
    }
}
