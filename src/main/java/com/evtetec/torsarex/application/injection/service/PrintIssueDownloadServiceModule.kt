/*
 * Builds the two issue download services. Both are given the same function, which turns an issue
 * id into an EntityReference typed to Issue2. The digital service works through the issue
 * repository and the article download repository, while the print service also takes PrintIssueDao
 * and WorkManager.
 */
package com.evtetec.torsarex.application.injection.service

import androidx.work.WorkManager
import app.issue.ContentSource
import app.issue.DownloadService
import app.issue.Issue2
import app.issue.IssueRepository
import article.model.DownloadRepository
import com.evtetec.model.core.EntityRef
import com.evtetec.model.issue.persistence.PrintIssueDao
import com.evtetec.torsarex.persistence.TorsaRexDigitalIssueDownloadService
import com.evtetec.torsarex.persistence.TorsaRexPrintIssueDownloadService

class PrintIssueDownloadServiceModule {
    fun provideIssueDownloadService(
        issueRepository: IssueRepository,
        articleDownloadService: DownloadRepository
    ): DownloadService {
        return TorsaRexDigitalIssueDownloadService(issueRepository, articleDownloadService, { issueId -> EntityRef.EntityReference(Issue2::class.java, issueId) })

    }

    fun providePrintIssueDownloadService(
        printIssueDownloadDao: PrintIssueDao,
        issueRepository: IssueRepository,
        workManager: WorkManager
    ): ContentSource {
        // This reference function matches the one used by the digital service.
        return TorsaRexPrintIssueDownloadService(printIssueDownloadDao, issueRepository, workManager, { issueId -> EntityRef.EntityReference(Issue2::class.java, issueId) })

    }
}
