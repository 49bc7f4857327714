/*
 * Adds a lookup that takes the type from a HasModelType's modelType string.
 */
package app.data.accesshistory

import accesshistory.HasModelType
import io.reactivex.Completable

fun ItemRepository.fetchByType(id: String, typeIdentifier: HasModelType): Completable =
    findItem(id, typeIdentifier.modelType)
