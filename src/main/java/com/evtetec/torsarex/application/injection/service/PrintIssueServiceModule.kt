/*
 * Builds the print-issue data layer from three pieces: a fetcher that turns an issue id into a
 * network response, local storage backed by the DAO with access history, and an entity store that
 * joins them. The fetcher and the storage must be built first, because the store takes both as
 * inputs. Network responses become AssociatedItem values and are converted with toPrintIssue
 * before being stored as PrintIssue2. provideReadableStore hands out the same store through the
 * read-only EntityReader interface.
 */
package com.evtetec.torsarex.application.injection.service

import app.data.accesshistory.ItemRepository
import app.api.IssueApi
import com.evtetec.ConnectivityService
import com.evtetec.api.unison.raw.Associated
import com.evtetec.api.unison.raw.PrintIssueResponse
import com.evtetec.api.unison.raw.issue.PrintIssue
import com.evtetec.cuento.cfa.mapping.toPrintIssue
import com.evtetec.dtci.cuento.core.store.StorageWithAccessHistory
import com.evtetec.dtci.cuento.core.store.withAccessHistory
import com.evtetec.model.issue.persistence.PrintIssueDao2
import com.evtetec.model.issue.persistence.issueExists
import com.evtetec.model.issue.persistence.printIssueWithPages
import com.evtetec.torsarex.entitlement.dtci.TorsaRexDtciEntitlementRepository
import com.evtetec.torsarex.repository.AssociatedItem
import com.evtetec.torsarex.repository.helper.AssociatedEntityStoreRegistry
import com.evtetec.torsarex.repository.helper.createAssociatedEntityStore
import com.evtetec.store.EntityStore
import com.evtetec.store.EntityReader
import com.evtetec.store.EntityStorage
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.issue.PrintIssue2

class PrintIssueServiceModule {
    /**
     * Associated entities always map to an empty list, the write preprocessor passes each entity
     * through unchanged, and entitlement state is loaded on the IO scheduler.
     */
    fun provideAssociatedEntityStore(
        storage: StorageWithAccessHistory<PrintIssue2, String>,
        associatedEntityStoreRegistry: AssociatedEntityStoreRegistry,
        fetcher: (String) -> Single<PrintIssueResponse>,
        entitlementRepository: TorsaRexDtciEntitlementRepository,
        connectivityService: ConnectivityService
    ): EntityStore<PrintIssue, PrintIssue2, String> =
        createAssociatedEntityStore(
            networkFetch = { id -> fetcher(id).map { createAssociatedEntity(it) } },
            apiEntityToFeature = ::toPrintIssue,
            storage = storage,
            headRequest = { id ->
                if (connectivityService.isConnected) {
                    // The head check reuses the full fetch and drops its body, so a failed fetch
                    // surfaces as an error rather than as false.
                    fetcher(id).map { true }
                } else {
                    // When offline, no network call is made and the check reports false.
                    Single.just(false)
                }
            },
            certificateAuthority = { entitlementRepository.loadedState().subscribeOn(Schedulers.io()) },
            associatedToApiEntities = { _ -> emptyList() },
            associatedEntityStoreRegistry = associatedEntityStoreRegistry,
            writePreprocessor = { implementationType -> implementationType }
        )

    /**
     * Returns the same store instance, typed down to its read-only interface.
     */
    fun provideReadableStore(
        store: EntityStore<PrintIssue, PrintIssue2, String>
    ): EntityReader<PrintIssue2, String> = store

    fun provideLocalDataStore(
        dao: PrintIssueDao2,
        accessHistoryDao: ItemRepository
    ): StorageWithAccessHistory<PrintIssue2, String> {
        // Every DAO call is subscribed on the IO scheduler, and withAccessHistory records access
        // under the issue id.
        return object : EntityStorage<PrintIssue2, String> {
            override fun fetch(id: String): Maybe<PrintIssue2> = dao.printIssueWithPages(id).subscribeOn(Schedulers.io())
            /**
             * fromAction defers the save until subscription, so nothing is written unless the
             * Completable is subscribed.
             */
            override fun put(element: PrintIssue2): Completable = Completable.fromAction {
                dao.savePrintIssue(element)
            }.subscribeOn(Schedulers.io())
            override fun contains(id: String): Single<Boolean> = dao.issueExists(id).subscribeOn(Schedulers.io())
        }.withAccessHistory(
            modelType = TorsaRexAccessHistoryModelType.PRINT_ISSUE,
            accessHistoryDao = accessHistoryDao,
            toIdentifier = { it.id },
            asString = { it }
        )
    }

    fun providePrintIssueFetcher(
        configurationSubcomponent: ConfigurationSubcomponent,
        api: IssueApi
    ): (String) -> Single<PrintIssueResponse> {
        // Each call builds a new chain: the player endpoint value feeds api.getPrintIssue, and an
        // error in either step fails the Single.
        return { id: String ->
            configurationSubcomponent.playerEndpoint().getPrintIssue(id)
                .flatMap { api.getPrintIssue(it) }
        }
    }

    private fun createAssociatedEntity(response: PrintIssueResponse): AssociatedItem<PrintIssue> =
        object : AssociatedItem<PrintIssue> {
            // The getter builds a new Associated on each access, holding only the response's
            // issue.
            override val associated: Associated
                get() = Associated(issues = listOf(response.issue))
            override val data: PrintIssue
                get() = PrintIssue(response.issue.id, response.issue.print)
        }
}
