/*
 * Builds a StaleDataPurge through the module's provideStaleDataPurgePrintIssue. Its inputs are an
 * access-history TypedRepository, a PrintIssueRepository and an IssueRepository. The class is
 * abstract and exposes only this static method.
 */
package com.evtetec.torsarex.application.injection.service;

import app.data.accesshistory.TypedRepository;

import com.evtetec.persistence.core.work.StaleDataPurge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.issue.IssueRepository;
import app.issue.PrintIssueRepository;

public abstract class StaleDataPurgeRetryFactory implements Factory<StaleDataPurge> {
  public static StaleDataPurge provideRetryStaleDataPurge(
      StaleDataPurgeServiceModule module,
      TypedRepository<TorsaRexAccessHistoryModelType> accessHistoryRepository,
      PrintIssueRepository printIssueRepository,
      IssueRepository issueRepository) {
    // The three repositories are passed unchanged in the listed order. A null purge throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideStaleDataPurgePrintIssue(
            accessHistoryRepository, printIssueRepository, issueRepository));
  }
}
