package com.evtetec.torsarex.application.injection.service;

import com.evtetec.model.issue.persistence.IssueDao;
import com.evtetec.model.issue.persistence.IssueDatabase;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Obtains the IssueDao from the issue database through the persistence module.
 */
public final class IssueDaoFactory implements d_2<IssueDao> {
  private final PersistenceModule module;

  private final b_2<IssueDatabase> databaseProvider;

  public IssueDaoFactory(PersistenceModule module, b_2<IssueDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public IssueDao get() {
    // The database is fetched again on every call; no DAO is cached here.
    return provideIssueDao(module, databaseProvider.get());
  }

  public static IssueDaoFactory create(
      PersistenceModule module, b_2<IssueDatabase> databaseProvider) {
    return new IssueDaoFactory(module, databaseProvider);
  }

  public static IssueDao provideIssueDao(PersistenceModule instance, IssueDatabase database) {
    return f_2.e(instance.provideIssueDao(database));
  }
}
