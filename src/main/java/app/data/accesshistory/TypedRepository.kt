/*
 * Declares repository operations keyed by a typed identifier instead of a raw type string, with
 * results delivered as RxJava Completable and Single values.
 */
package app.data.accesshistory

import accesshistory.AccessHistory
import accesshistory.HasModelType
import io.reactivex.Completable
import io.reactivex.Single

/**
 * TypedRepository, provide data fetching based on model type.
 */
interface TypedRepository<T: HasModelType> {

  fun loadByType(id: String, typeIdentifier: T): Completable

  fun loadAll(): Single<List<AccessHistory>>

  fun listIdsByTime(time: Long, typeIdentifier: T): Single<List<String>>
}
