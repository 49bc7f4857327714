/*
 * Obtains the IssueDao from an IssueDatabase through PersistenceModule.provideIssueDao. get()
 * reads the database provider and delegates to the static method.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.model.issue.persistence.IssueDao;
import com.evtetec.model.issue.persistence.IssueDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IssueDaoFactory implements Factory<IssueDao> {
  private final PersistenceModule module;

  private final Provider<IssueDatabase> databaseProvider;

  public IssueDaoFactory(PersistenceModule module, Provider<IssueDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public IssueDao get() {
    return provideIssueDao(module, databaseProvider.get());
  }

  public static IssueDaoFactory create(
      PersistenceModule module, Provider<IssueDatabase> databaseProvider) {
    return new IssueDaoFactory(module, databaseProvider);
  }

  /**
   * A null IssueDao from the module makes Preconditions.checkNotNullFromProvides throw a
   * NullPointerException. When reached through get(), instance is the PersistenceModule the
   * factory holds.
   */
  public static IssueDao provideIssueDao(PersistenceModule instance, IssueDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideIssueDao(database));
  }
}
