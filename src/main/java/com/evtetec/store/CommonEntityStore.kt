package com.evtetec.store

import io.reactivex.Completable
import io.reactivex.Single

/**
 * The private constructor means only the nested store classes below can extend this class.
 */
abstract class CommonEntityStore<ApiResponse, ApiEntityModel, FeatureModel, Identifier> private constructor(
        
        /** Requests records from the backend */
        protected val networkFetch: (Identifier) -> Single<ApiResponse>,

        /** Transforms the responses from network to local representation **/
        protected val apiResponseToApiEntity: (ApiResponse) -> ApiEntityModel,

        /** Transforms an entity to its feature representation */
        protected val apiEntityToFeature: (ApiEntityModel) -> FeatureModel,

        /** The storage for read/write access to records  */
        protected val storage: EntityStorage<FeatureModel, Identifier>,

        /** Any steps to be performed on a network response once its entity has been written to storage */
        protected val apiResponsePostprocessor: (ApiResponse) -> Completable,

        /** Responsible for determining whether or not the user/session is authorized to access the content. */
        protected val authorizeStorageContent: (Identifier) -> Single<Boolean>,

        /** Any steps to be performed right before the entities are written to storage */
        private val writePreprocessor: (FeatureModel) -> FeatureModel) : EntityStore<ApiEntityModel, FeatureModel, Identifier> {

    /**
     * Records already in storage are read from storage; all others are fetched directly from network and written to storage.
     */
    class InitialResultDirectFromNetwork<ApiResponse, ApiEntityModel, FeatureModel, Identifier>(

                                                                         networkFetch: (Identifier) -> Single<ApiResponse>,

                                                                         apiResponseToApiEntity: (ApiResponse) -> ApiEntityModel,

                                                                         apiEntityToFeature: (ApiEntityModel) -> FeatureModel,

                                                                         storage: EntityStorage<FeatureModel, Identifier>,

                                                                         apiResponsePostprocessor: (ApiResponse) -> Completable = { Completable.complete() },

                                                                         authorizeStorageContent: (Identifier) -> Single<Boolean>,

                                                                         writePreprocessor: (FeatureModel) -> FeatureModel = { it }) :

            CommonEntityStore<ApiResponse, ApiEntityModel, FeatureModel, Identifier>(networkFetch, apiResponseToApiEntity, apiEntityToFeature, storage,
                    apiResponsePostprocessor, authorizeStorageContent, writePreprocessor) {

        // Stored records are returned only after an authorization check. Network results are
        // returned without calling authorizeStorageContent.
        override fun read(id: Identifier): Single<FeatureModel> =
                storage.contains(id)
                        .flatMap { if (it) fetchFromStorage(id) else fetchFromNetwork(id) }

        private fun fetchFromStorage(id: Identifier): Single<FeatureModel> {
            // An unauthorized id fails with AccessDeniedException before storage is read.
            return authorizeStorageContent.invoke(id).flatMap { isAuthorized ->
                when {
                    // If the record is gone after contains said true, toSingle fails with
                    // NoSuchElementException.
                    isAuthorized -> storage.fetch(id).toSingle()
                    else -> Single.error(AccessDeniedException("Access denied for entity with id: $id"))
                }
            }
        }

        private fun fetchFromNetwork(id: Identifier): Single<FeatureModel> {
            return networkFetch.invoke(id).flatMap { response ->
                val apiEntityModel = apiResponseToApiEntity.invoke(response)
                // The postprocessor runs only after the write completes, and a failed write skips
                // it. The value returned is rebuilt from the entity without writePreprocessor, so
                // it can differ from the stored record.
                return@flatMap write(apiEntityModel)
                        .andThen(apiResponsePostprocessor.invoke(response))
                        .toSingleDefault(apiEntityToFeature.invoke(apiEntityModel))
            }
        }
    }

    /**
     * Requests pull records from the storage layer; a record missing from storage is first fetched from network and written to storage.
     */
    class ForceReadFromStorage<ApiResponse, ApiEntityModel, FeatureModel, Identifier>(

                                                              networkFetch: (Identifier) -> Single<ApiResponse>,

                                                              apiResponseToApiEntity: (ApiResponse) -> ApiEntityModel,

                                                              apiEntityToFeature: (ApiEntityModel) -> FeatureModel,

                                                              storage: EntityStorage<FeatureModel, Identifier>,

                                                              apiResponsePostprocessor: (ApiResponse) -> Completable = { Completable.complete() },

                                                              authorizeStorageContent: (Identifier) -> Single<Boolean>,

                                                              writePreprocessor: (FeatureModel) -> FeatureModel = { it }) :

            CommonEntityStore<ApiResponse, ApiEntityModel, FeatureModel, Identifier>(networkFetch, apiResponseToApiEntity, apiEntityToFeature, storage,
                    apiResponsePostprocessor, authorizeStorageContent, writePreprocessor) {

        // Every successful read ends with a fetch from storage, so the result always includes
        // writePreprocessor's changes.
        override fun read(id: Identifier): Single<FeatureModel> {
            // The flag from dispatchRead is either the authorization result or true after a
            // network write.
            return storage.contains(id)
                    .flatMap { dbContainsEntity -> dispatchRead(dbContainsEntity, id) }
                    .flatMap { isAuthorized -> if (isAuthorized) storage.fetch(id).toSingle() else Single.error(AccessDeniedException("Access denied for entity with id: $id")) }
        }

        /*
         * Request the backend if the entity does not exist in storage;
         * otherwise check whether the stored record may be accessed.
         */
        private fun dispatchRead(dbContainsEntity: Boolean, id: Identifier): Single<Boolean> {
            // A freshly fetched record is not passed to authorizeStorageContent.
            return if (dbContainsEntity) authorizeStorageContent(id) else fetchAndWriteItem(id)
        }

        private fun fetchAndWriteItem(id: Identifier): Single<Boolean> {
            return networkFetch.invoke(id).flatMap { response ->
                val apiEntityModel = apiResponseToApiEntity.invoke(response)
                // Emits true only after both the write and the postprocessor complete, so the
                // storage fetch that follows finds the record.
                write(apiEntityModel)
                        .andThen(apiResponsePostprocessor.invoke(response))
                        .toSingleDefault(true)
            }
        }
    }

    /**
     * The order is convert to feature model, then preprocess, then put. The preprocessor sees only
     * the converted model.
     */
    override fun write(entity: ApiEntityModel): Completable {
        return storage.put(writePreprocessor(apiEntityToFeature(entity)))
    }

    /**
     * This does not check authorization.
     */
    fun contains(id: Identifier): Single<Boolean> {
        return storage.contains(id)
    }
}
