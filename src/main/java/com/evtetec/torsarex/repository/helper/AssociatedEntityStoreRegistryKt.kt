/*
 * Builds an entity store whose first result comes straight from the network and links it to a
 * shared registry of stores. A callback handed to the store loads the fetched item's associated
 * entities through the registry. The new store also registers a writer that maps an associated
 * payload to API entities and writes them all. As a result, each store built this way receives
 * entities found by the fetches of every other registered store.
 */
package com.evtetec.torsarex.repository.helper

import com.evtetec.api.unison.raw.Associated
import com.evtetec.torsarex.repository.AssociatedItem
import com.evtetec.store.CommonEntityStore
import com.evtetec.store.EntityStorage
import com.evtetec.store.EntityStore
import com.evtetec.store.writeAll
import io.reactivex.Single

fun <ApiEntityModel : Any, FeatureModel : Any> createAssociatedEntityStore(
    networkFetch: (String) -> Single<AssociatedItem<ApiEntityModel>>,
    apiEntityToFeature: (ApiEntityModel) -> FeatureModel,
    storage: EntityStorage<FeatureModel, String>,
    headRequest: (String) -> Single<Boolean>,
    certificateAuthority: () -> Single<Boolean>,
    associatedToApiEntities: (Associated) -> List<ApiEntityModel>,
    associatedEntityStoreRegistry: AssociatedEntityStoreRegistry,
    writePreprocessor: (FeatureModel) -> FeatureModel
): EntityStore<ApiEntityModel, FeatureModel, String> {
    return CommonEntityStore.InitialResultDirectFromNetwork(
        networkFetch,
        AssociatedItem<ApiEntityModel>::data,
        apiEntityToFeature,
        storage,
        { associatedEntityStoreRegistry.load(it.associated) },
        // Falls back to the head request unless the certificate authority confirms the entity.
        { id -> certificateAuthority().filter { it }.switchIfEmpty(headRequest(id)) },
        writePreprocessor
    ).also { entityStoreInput ->
        associatedEntityStoreRegistry.addStore { associated -> entityStoreInput.writeAll(associatedToApiEntities(associated)) }
    }
}
