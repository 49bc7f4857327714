/*
 * Supplies a StaleDataPurge that StaleDataPurgeServiceModule.provideStaleDataPurgeIssue builds
 * from the access history repository, downloads, print issues and issues, and rejects a null
 * result.
 */
package com.evtetec.torsarex.application.injection.service;

import app.data.accesshistory.TypedRepository;

import app.issue.IssueRepository;
import app.issue.PrintIssueRepository;

import article.model.DownloadRepository;

import com.evtetec.persistence.core.work.StaleDataPurge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SyncStaleDataPurgeFactory implements Factory<StaleDataPurge> {
    /**
     * The class is abstract and declares no get(), so this static method is its only way to
     * produce the purge.
     */
    public static StaleDataPurge provideStaleDataPurge(StaleDataPurgeServiceModule module, TypedRepository<TorsaRexAccessHistoryModelType> accessHistory, DownloadRepository downloads, PrintIssueRepository printIssues, IssueRepository issues) {
        return Preconditions.checkNotNullFromProvides(module.provideStaleDataPurgeIssue(accessHistory, downloads, printIssues, issues));
    }
}
