package com.evtetec.torsarex.application.injection.service

import app.data.accesshistory.ItemRepository
import app.api.IssueApi
import com.evtetec.api.unison.raw.Associated
import com.evtetec.api.unison.raw.IssueResponse
import com.evtetec.api.unison.raw.issue.Issue
import com.evtetec.dtci.cuento.core.store.StorageWithAccessHistory
import com.evtetec.dtci.cuento.core.store.withAccessHistory
import com.evtetec.model.issue.persistence.IssueDao
import com.evtetec.model.issue.persistence.existsIssue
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
     * Builds the issue store: responses are wrapped with no associated entities and mapped to
     * Issue2, access checks always pass, and stored issues are returned unchanged.
     */
    @Provides
    fun provideAssociatedEntityStore(
        storage: StorageWithAccessHistory<Issue2, String>,
        associatedEntityStoreRegistry: AssociatedEntityStoreRegistry,
        fetcher: (String) -> io.reactivex.Single<IssueResponse>,
        entitlementRepository: TorsaRexDtciEntitlementRepository
    ): EntityStore<Issue, Issue2, String> =
        createAssociatedEntityStore(
            fetcher = { id -> fetcher(id).A { response -> createWrapper(response) } },
            networkMapper = ToIssueModel,
            storage = storage,
            accessCheckerFactory = ReturnTrue,
            entitlement = {
                entitlementRepository
                    .getLoadedState()
                    .N(io.reactivex.schedulers.Schedulers.io())
            },
            associatedFactory = EmptyAssociatedIssues,
            registry = associatedEntityStoreRegistry,
            mapper = IdentityIssue
        )

    /**
     * Exposes the same store instance to callers that only read Issue2 by id.
     */
    @Provides
    fun asStore(store: EntityStore<Issue, Issue2, String>): EntityReader<Issue2, String> = store

    /**
     * The id goes through playerEndpoint.resolve first, so the configuration decides what getIssue
     * receives.
     */
    @Provides
    fun provideIssueFetcher(
        configurationSubcomponent: ConfigurationSubcomponent,
        api: IssueApi
    ): (String) -> io.reactivex.Single<IssueResponse> =
        { id ->
            configurationSubcomponent
                .playerEndpoint
                .resolve(id)
                .r { api.getIssue(it) }
        }

    /**
     * An issue response carries no associated entities here, so every read builds a new empty
     * Associated.
     */
    private fun createWrapper(response: IssueResponse): AssociatedItem<Issue> =
        object : AssociatedItem<Issue> {
            override val associated: Associated
                get() = Associated()
            override val data: Issue
                get() = response.issue
        }

    /**
     * History entries use the ISSUE model type, keyed by Issue2.id with the history id left as
     * that same string.
     */
    @Provides
    fun provideLocalDataStore(
        dao: IssueDao,
        accessHistoryDao: ItemRepository
    ): StorageWithAccessHistory<Issue2, String> =
        withAccessHistory(
            storage = object : EntityStorage<Issue2, String> {

                override fun contains(id: String): io.reactivex.Single<Boolean> {
                    return dao.existsIssue(id).N(io.reactivex.schedulers.Schedulers.io())
                }

                override fun fetch(id: String): io.reactivex.Maybe<Issue2> {
                    // Loads the issue together with its article digests, not the bare issue.
                    return dao.findIssueWithIssueArticleDigests(id).S(io.reactivex.schedulers.Schedulers.io())
                }

                override fun put(element: Issue2): io.reactivex.Completable {
                    return dao.insertIssueAsync(element).O(io.reactivex.schedulers.Schedulers.io())
                }
            },
            historyModelType = TorsaRexAccessHistoryModelType.ISSUE,
            accessHistoryDao = accessHistoryDao,
            itemIdSelector = IssueIdSelector,
            historyIdSelector = IdentityString
        )
}
