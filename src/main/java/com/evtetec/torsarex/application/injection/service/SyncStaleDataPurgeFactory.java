package com.evtetec.torsarex.application.injection.service;

import app.data.accesshistory.TypedRepository;

import app.issue.IssueRepository;
import app.issue.PrintIssueRepository;

import article.DownloadRepository;

import com.evtetec.persistence.core.work.StaleDataPurge;

import gs.d_2;
import gs.f_2;

public final class SyncStaleDataPurgeFactory implements d_2<StaleDataPurge> {
    /**
     * Builds the issue purge from access history, downloads, print issues and issues. The class
     * holds no fields, so the caller passes all four.
     */
    public static StaleDataPurge provideStaleDataPurge(StaleDataPurgeServiceModule module, TypedRepository<TorsaRexAccessHistoryModelType> accessHistory, DownloadRepository downloads, PrintIssueRepository printIssues, IssueRepository issues) {
        return f_2.e(module.provideStaleDataPurgeIssue(accessHistory, downloads, printIssues, issues));
    }
}
