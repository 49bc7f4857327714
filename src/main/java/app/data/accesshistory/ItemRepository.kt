package app.data.accesshistory

import accesshistory.AccessHistory
import accesshistory.AccessHistoryUpdate
import app.photo.persistence.EntityDao
import io.reactivex.Completable
import io.reactivex.Single

/**
 * ItemRepository, a data repository for access history data.
 */
abstract class ItemRepository : EntityDao<AccessHistory> {

  /**
   * Finds one entry following given parameters.
   *
   * @param id access history id
   * @param type access history type
   */
  abstract fun findItem(id: String, type: String): Completable

  /**
   * Checks if item related to given parameters is present.
   *
   * @param id access history id
   * @param type access history type
   * @return true if exists, false otherwise
   */
  abstract fun hasItem(id: String, type: String): Single<Boolean>

  /**
   * List item ids following given parameters.
   *
   * @param time requested time
   * @param type access history type
   * @return list of related ids to time and type
   */
  abstract fun listIdsByType(time: Long, type: String): Single<List<String>>

  /**
   * Gets all saved entries.
   *
   * @return list of access history objects
   */
  abstract fun getAll(): Single<List<AccessHistory>>

  /**
   * Update an entry.
   *
   * @param entry to be updated
   */
  abstract fun updateItem(entry: AccessHistoryUpdate): Single<Int>
}
