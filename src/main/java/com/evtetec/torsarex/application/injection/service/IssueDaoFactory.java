package com.evtetec.torsarex.application.injection.service;

import com.evtetec.model.issue.persistence.IssueDatabase;
import com.evtetec.model.issue.persistence.PrintIssueDao;

import gs.d_2;
import gs.f_2;

import ws.b_2;

/**
 * Derives the PrintIssueDao from the IssueDatabase. The database is requested on each get(), and
 * this factory holds no reference to it.
 */
public final class IssueDaoFactory implements d_2<PrintIssueDao> {
    private final PersistenceModule module;
    private final b_2<IssueDatabase> databaseProvider;

    public IssueDaoFactory(PersistenceModule module, b_2<IssueDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static IssueDaoFactory create(PersistenceModule module, b_2<IssueDatabase> databaseProvider) {
        return new IssueDaoFactory(module, databaseProvider);
    }

    public static PrintIssueDao provideIssueDao(PersistenceModule module, IssueDatabase database) {
        return f_2.e(module.providePrintIssueDao(database));
    }

    @Override
    public PrintIssueDao get() {
        return provideIssueDao(module, databaseProvider.get());
    }
}
