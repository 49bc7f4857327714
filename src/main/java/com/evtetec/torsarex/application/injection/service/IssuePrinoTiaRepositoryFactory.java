/*
 * Creates an IssuePrinoTiaRepository from an IssueEntityService and StringResources through
 * PrinoTiaModule. The abstract class exposes only this static method, which throws
 * NullPointerException when the module returns null.
 */
package com.evtetec.torsarex.application.injection.service;

import app.android.StringResources;
import com.evtetec.torsarex.prinotia.repository.IssuePrinoTiaRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import issue.network.IssueEntityService;

public abstract class IssuePrinoTiaRepositoryFactory implements Factory<IssuePrinoTiaRepository> {
  public static IssuePrinoTiaRepository provideIssuePrinoTiaRepository(
      PrinoTiaModule instance, IssueEntityService issueEntityService,
      StringResources stringResources) {
    return Preconditions.checkNotNullFromProvides(instance.provideIssuePrinoTiaRepository(issueEntityService, stringResources));
  }
}
