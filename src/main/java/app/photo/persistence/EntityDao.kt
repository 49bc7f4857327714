package app.photo.persistence

import hs.w_2

/**
 * Contravariant in T, so a DAO for a supertype also accepts its subtypes.
 */
interface EntityDao<in T> {

    fun updateSingle(entity: T): w_2<Int>

    fun insertSingle(entity: T): w_2<Long>

    fun delete(entity: T)

    fun insertAndGetId(entity: T): Long
}
