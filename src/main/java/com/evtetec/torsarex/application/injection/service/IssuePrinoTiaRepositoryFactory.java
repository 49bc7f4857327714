package com.evtetec.torsarex.application.injection.service;

import app.android.StringResources;
import com.evtetec.torsarex.prinotia.repository.IssuePrinoTiaRepository;
import gs.d_2;
import gs.f_2;
import issue.network.IssueEntityService;

/**
 * Stateless; the issue entity service and string resources go straight to the module, which builds
 * the repository.
 */
public abstract class IssuePrinoTiaRepositoryFactory implements d_2<IssuePrinoTiaRepository> {
  public static IssuePrinoTiaRepository provideIssuePrinoTiaRepository(
      PrinoTiaModule instance, IssueEntityService issueEntityService,
      StringResources stringResources) {
    return f_2.e(instance.provideIssuePrinoTiaRepository(issueEntityService, stringResources));
  }
}
