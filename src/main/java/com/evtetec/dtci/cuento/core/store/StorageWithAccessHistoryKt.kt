/*
 * Extension shorthand that wraps the receiver storage in StorageWithAccessHistory and forwards the
 * other arguments unchanged.
 */
package com.evtetec.dtci.cuento.core.store

import accesshistory.HasModelType
import app.data.accesshistory.ItemRepository
import com.evtetec.store.EntityStorage

fun <Model, Identifier> EntityStorage<Model, Identifier>.withAccessHistory(
    modelType: HasModelType,
    accessHistoryDao: ItemRepository,
    toIdentifier: (Model) -> Identifier,
    asString: (Identifier) -> String,
) = StorageWithAccessHistory(this, modelType, accessHistoryDao, toIdentifier, asString)
