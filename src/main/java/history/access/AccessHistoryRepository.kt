package history.access

import accesshistory.AccessHistory
import accesshistory.HasModelType

import app.data.accesshistory.ItemRepository
import app.data.accesshistory.TypedRepository
import app.data.accesshistory.fetchByType

import hs.a_2
import hs.w_2

/**
 * Each query moves its subscription onto vs.a_2.c() rather than running where the caller
 * subscribes.
 */
class AccessHistoryRepository<T : HasModelType>(
    private val accessHistoryDao: ItemRepository
) : TypedRepository<T> {

    /**
     * Fetch ALL access history entries.
     */
    override fun loadAll(): w_2<List<AccessHistory>> = accessHistoryDao.getAll()
        .subscribeOn(vs.a_2.c())

    /**
     * Runs [fetchByType] for the given id and model type.
     */
    override fun loadByType(
        id: String,
        typeIdentifier: T,
    ): a_2 = fetchByType(
        accessHistoryDao,
        id,
        typeIdentifier
    ).subscribeOn(vs.a_2.c())

    /**
     * Lists the ids of the given model type, filtered by [time].
     */
    override fun listIdsByTime(
        time: Long,
        typeIdentifier: T
    ): w_2<List<String>> {
        // The typed identifier is reduced to getModelType() before querying; time passes through
        // unchanged.
        return accessHistoryDao.listIdsByType(
            time,
            typeIdentifier.getModelType()
        ).subscribeOn(vs.a_2.c())
    }
}
