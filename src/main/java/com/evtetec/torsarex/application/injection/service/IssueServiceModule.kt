/*
 * Dagger bindings for loading issues. provideIssueFetcher calls IssueApi, and
 * provideLocalDataStore wraps IssueDao in storage that records access history.
 * provideAssociatedEntityStore joins both into an EntityStore that converts network Issue values
 * to Issue2 before storing them. asStore exposes that same store as an EntityReader.
 */
package com.evtetec.torsarex.application.injection.service

import app.data.accesshistory.ItemRepository
import app.api.IssueApi
import com.evtetec.api.unison.raw.Associated
import com.evtetec.api.unison.raw.IssueResponse
import com.evtetec.api.unison.raw.issue.Issue
import com.evtetec.dtci.cuento.core.store.StorageWithAccessHistory
import com.evtetec.dtci.cuento.core.store.withAccessHistory
import com.evtetec.model.issue.persistence.IssueDao
import com.evtetec.model.issue.persistence.contains
import com.evtetec.model.issue.persistence.findIssueWithIssueArticleDigests
import com.evtetec.torsarex.entitlement.dtci.TorsaRexDtciEntitlementRepository
import com.evtetec.torsarex.repository.AssociatedItem
import com.evtetec.torsarex.repository.helper.AssociatedEntityStoreRegistry
import com.evtetec.torsarex.repository.helper.createAssociatedEntityStore
import com.evtetec.store.EntityReader
import com.evtetec.store.EntityStorage
import com.evtetec.store.EntityStore
import dagger.Module
import dagger.Provides
import app.issue.Issue2

@Module
class IssueServiceModule {

    /**
     * Each response is wrapped by createWrapper. EmptyAssociatedIssues yields no associated
     * issues, ReturnTrue answers every head request with true, and IdentityIssue passes converted
     * issues on unchanged. The certificateAuthority lambda subscribes to the entitlement loaded
     * state on the io scheduler.
     */
    @Provides
    fun provideAssociatedEntityStore(
        storage: StorageWithAccessHistory<Issue2, String>,
        associatedEntityStoreRegistry: AssociatedEntityStoreRegistry,
        fetcher: (String) -> io.reactivex.Single<IssueResponse>,
        entitlementRepository: TorsaRexDtciEntitlementRepository
    ): EntityStore<Issue, Issue2, String> =
        createAssociatedEntityStore(
            networkFetch = { id -> fetcher(id).map { response -> createWrapper(response) } },
            apiEntityToFeature = ToIssueModel,
            storage = storage,
            headRequest = ReturnTrue,
            certificateAuthority = {
                entitlementRepository
                    .loadedState()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            },
            associatedToApiEntities = EmptyAssociatedIssues,
            associatedEntityStoreRegistry = associatedEntityStoreRegistry,
            writePreprocessor = IdentityIssue
        )

    /**
     * Returns the same instance under the EntityReader type, so readers share the store built
     * above.
     */
    @Provides
    fun asStore(store: EntityStore<Issue, Issue2, String>): EntityReader<Issue2, String> = store

    /**
     * The lambda resolves the id against the player endpoint first and then fetches the resolved
     * value. A resolution error reaches the caller without calling the API.
     */
    @Provides
    fun provideIssueFetcher(
        configurationSubcomponent: ConfigurationSubcomponent,
        api: IssueApi
    ): (String) -> io.reactivex.Single<IssueResponse> =
        { id ->
            configurationSubcomponent
                .playerEndpoint()
                .resolve(id)
                .flatMap { api.getIssue(it) }
        }

    /**
     * Both getters run on each access, so every read of associated creates a new empty Associated.
     */
    private fun createWrapper(response: IssueResponse): AssociatedItem<Issue> =
        object : AssociatedItem<Issue> {
            override val associated: Associated
                get() = Associated()
            override val data: Issue
                get() = response.issue
        }

    /**
     * contains, fetch and put delegate to IssueDao on the io scheduler. withAccessHistory records
     * entries as ISSUE, keyed by Issue2 id, with the id string kept as is.
     */
    @Provides
    fun provideLocalDataStore(
        dao: IssueDao,
        accessHistoryDao: ItemRepository
    ): StorageWithAccessHistory<Issue2, String> =
        (object : EntityStorage<Issue2, String> {

                override fun contains(id: String): io.reactivex.Single<Boolean> {
                    return dao.contains(id).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                }

                override fun fetch(id: String): io.reactivex.Maybe<Issue2> {
                    return dao.findIssueWithIssueArticleDigests(id).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                }

                override fun put(element: Issue2): io.reactivex.Completable {
                    return dao.insertIssueAsync(element).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                }
            }).withAccessHistory(
            modelType = TorsaRexAccessHistoryModelType.ISSUE,
            accessHistoryDao = accessHistoryDao,
            toIdentifier = IssueIdSelector,
            asString = IdentityString
        )
}
