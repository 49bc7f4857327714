/*
 * Contract for writing entities, with single-result Rx variants for update and insert.
 */
package app.photo.persistence

import io.reactivex.Single

interface EntityDao<in T> {

    fun updateSingle(entity: T): Single<Int>

    fun insertSingle(entity: T): Single<Long>

    fun delete(entity: T)

    fun insertAndGetId(entity: T): Long
}
