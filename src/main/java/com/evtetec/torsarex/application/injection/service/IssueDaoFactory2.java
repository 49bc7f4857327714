package com.evtetec.torsarex.application.injection.service;

import com.evtetec.model.issue.persistence.IssueDatabase;
import com.evtetec.model.issue.persistence.PrintIssueDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Derives the PrintIssueDao from the IssueDatabase. The database is requested on each get(), and
 * this factory holds no reference to it.
 */
public final class IssueDaoFactory2 implements Factory<PrintIssueDao> {
    private final PersistenceModule module;
    private final Provider<IssueDatabase> databaseProvider;

    public IssueDaoFactory2(PersistenceModule module, Provider<IssueDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static IssueDaoFactory2 create(PersistenceModule module, Provider<IssueDatabase> databaseProvider) {
        return new IssueDaoFactory2(module, databaseProvider);
    }

    public static PrintIssueDao provideIssueDao(PersistenceModule module, IssueDatabase database) {
        return Preconditions.checkNotNullFromProvides(module.providePrintIssueDao(database));
    }

    @Override
    public PrintIssueDao get() {
        return provideIssueDao(module, databaseProvider.get());
    }
}
