/*
 * Wraps an EntityStorage so that reads and writes also keep one access-history record per item,
 * keyed by the identifier's string form and a fixed model type. A fetch that finds a model
 * refreshes that record's access time, or creates the record if none exists. A put inserts a
 * record once the underlying write completes. contains passes straight through and leaves the
 * history untouched.
 */
package com.evtetec.dtci.cuento.core.store

import accesshistory.AccessHistory
import accesshistory.AccessHistoryUpdate
import accesshistory.HasModelType
import app.data.accesshistory.ItemRepository
import com.evtetec.log.Logger2
import com.evtetec.store.EntityStorage
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

class StorageWithAccessHistory<Model, Identifier>(
    private val storage: EntityStorage<Model, Identifier>,
    modelTypeIdentifier: HasModelType,
    private val accessHistoryDao: ItemRepository,
    private val toIdentifier: (Model) -> Identifier,
    private val asString: (Identifier) -> String,
) : EntityStorage<Model, Identifier> {
    /**
     * Read once at construction, so every record this wrapper writes carries the same type.
     */
    private val modelType = modelTypeIdentifier.modelType

    private fun recordAccess(id: String): Completable =
        accessHistoryDao
            .hasItem(id, modelType)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .flatMapCompletable {
                if (it) {
                    accessHistoryDao
                        .updateItem(
                            AccessHistoryUpdate(
                                id = id,
                                type = modelType,
                                // This is in milliseconds.
                                accessTime = System.currentTimeMillis(),
                            ),
                        ).ignoreElement()
                } else {
                    Logger2.debug()
                        .log("Access record doesn't exist on record access for id $id, type $modelType")
                    // A missing record is inserted with a creation time instead of being updated,
                    // so that first access is stored only as createdTime.
                    insertAccessRecord(id)
                }
            }

    private fun insertAccessRecord(id: String): Completable =
        accessHistoryDao
            .insertSingle(
                AccessHistory(
                    id = id,
                    type = modelType,
                    createdTime = System.currentTimeMillis(),
                ),
            ).ignoreElement()

    override fun fetch(id: Identifier): Maybe<Model> =
        storage.fetch(id).flatMap {
            // This runs only when fetch emits a model, so an empty Maybe skips the history step; a
            // failed history write also fails the fetch.
            recordAccess(asString(id)).andThen(
                Maybe.just(it),
            )
        }

    /**
     * If storage.put fails, andThen never subscribes, so no record is inserted.
     */
    override fun put(element: Model): Completable =
        storage.put(element).andThen(
            insertAccessRecord(asString(toIdentifier(element))),
        )

    override fun contains(id: Identifier): Single<Boolean> = storage.contains(id)
}
