/*
 * Provides the issue API and the issue repository. The API comes from a client rebuilt from the
 * injected RetrofitClient with a connectivity cache added. The repository bundles two entity
 * readers, the download and entitlement repositories, five DAOs, the image file store and the
 * access-history repository into TorsaRexIssueRepository.
 */
package com.evtetec.torsarex.application.injection.service

import app.api.IssueApi
import app.data.accesshistory.TypedRepository
import app.issue.Issue2
import app.issue.IssueRepository
import app.issue.PrintIssue2
import com.evtetec.ConnectivityService
import com.evtetec.model.article.persistence.ArticleDownloadEntityReferenceDao
import com.evtetec.model.issue.persistence.IssueDao
import com.evtetec.model.issue.persistence.PrintIssueDao
import com.evtetec.model.issue.persistence.PrintIssueDao2
import com.evtetec.model.issue.persistence.PrintIssueDownloadEntityReferenceDao
import com.evtetec.torsarex.entitlement.dtci.TorsaRexDtciEntitlementRepository
import com.evtetec.torsarex.repository.TorsaRexIssueRepository
import com.evtetec.net.RetrofitClient
import com.evtetec.store.EntityReader
import com.evtetec.store.image.ImageFileStore
import download.DownloadRepository

/**
 * Module which provides the [IssueApi] and the [IssueRepository].
 */
class IssueModule {

    fun provideIssueApi(
        retrofitClient: RetrofitClient,
        connectivityService: ConnectivityService
    ): IssueApi {
        // The cache is added on a newBuilder() copy, so it applies to the IssueApi built here.
        return retrofitClient.newBuilder()
            .addConnectivityCache(connectivityService)
            .build()
            .create(IssueApi::class.java)
    }

    /**
     * Parameter names and types cross. printIssueDao is PrintIssueDao2 from IssueDatabase, while
     * printIssueDownloadDao is PrintIssueDao from PrintIssueDownloadDatabase (see
     * PersistenceModule). Arguments are forwarded in the order they arrive, so that order must
     * match the constructor.
     */
    fun provideIssueRepository(
        issueEntityStore: EntityReader<Issue2, String>,
        printIssueEntityStore: EntityReader<PrintIssue2, String>,
        libraryRepository: DownloadRepository,
        entitlementRepository: TorsaRexDtciEntitlementRepository,
        printIssueDao: PrintIssueDao2,
        issueDao: IssueDao,
        printIssueDownloadDao: PrintIssueDao,
        printIssueDownloadEntityReferenceDao: PrintIssueDownloadEntityReferenceDao,
        articleDownloadEntityReferenceDao: ArticleDownloadEntityReferenceDao,
        imageFileStore: ImageFileStore,
        accessHistoryRepository: TypedRepository<TorsaRexAccessHistoryModelType>
    ): IssueRepository {
        return TorsaRexIssueRepository(
            issueEntityStore,
            printIssueEntityStore,
            libraryRepository,
            entitlementRepository,
            printIssueDao,
            issueDao,
            printIssueDownloadDao,
            printIssueDownloadEntityReferenceDao,
            articleDownloadEntityReferenceDao,
            imageFileStore,
            accessHistoryRepository
        )
    }
}
