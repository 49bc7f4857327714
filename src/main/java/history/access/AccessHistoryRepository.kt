package history.access

import accesshistory.AccessHistory
import accesshistory.HasModelType

import app.data.accesshistory.ItemRepository
import app.data.accesshistory.TypedRepository
import app.data.accesshistory.fetchByType

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Each query moves its subscription onto io.reactivex.schedulers.Schedulers.io() rather than running where the caller
 * subscribes.
 */
class AccessHistoryRepository<T : HasModelType>(
    private val accessHistoryDao: ItemRepository
) : TypedRepository<T> {

    /**
     * Fetch ALL access history entries.
     */
    override fun loadAll(): Single<List<AccessHistory>> = accessHistoryDao.getAll()
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())

    /**
     * Runs [fetchByType] for the given id and model type.
     */
    override fun loadByType(
        id: String,
        typeIdentifier: T,
    ): Completable = accessHistoryDao.fetchByType(
        id,
        typeIdentifier
    ).subscribeOn(io.reactivex.schedulers.Schedulers.io())

    /**
     * Lists the ids of the given model type, filtered by [time].
     */
    override fun listIdsByTime(
        time: Long,
        typeIdentifier: T
    ): Single<List<String>> {
        // The typed identifier is reduced to modelType before querying; time passes through
        // unchanged.
        return accessHistoryDao.listIdsByType(
            time,
            typeIdentifier.modelType
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }
}
