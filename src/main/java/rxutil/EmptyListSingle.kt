package rxutil

import io.reactivex.Single

/**
 * A Single that emits an empty list.
 */
fun <T> emptyListSingle(): Single<List<T>> = Single.just(emptyList())
