/*
 * Produces the ItemRepository by passing an AccessHistoryDatabase from its provider to
 * AccessHistoryModule.provideAccessHistoryDao. PrintIssueStorageFactory takes an ItemRepository as
 * its access-history input.
 */
package com.evtetec.torsarex.application.injection.service;

import app.data.accesshistory.ItemRepository;
import com.evtetec.model.accesshistory.persistence.AccessHistoryDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccessHistoryFactory implements Factory<ItemRepository> {
  private final AccessHistoryModule module;

  private final Provider<AccessHistoryDatabase> databaseProvider;

  public AccessHistoryFactory(
      AccessHistoryModule module, Provider<AccessHistoryDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ItemRepository get() {
    // The database provider is resolved on every call, so whether one database is shared depends
    // on that provider.
    return provideAccessHistory(module, databaseProvider.get());
  }

  public static AccessHistoryFactory create(
      AccessHistoryModule module, Provider<AccessHistoryDatabase> databaseProvider) {
    return new AccessHistoryFactory(module, databaseProvider);
  }

  public static ItemRepository provideAccessHistory(AccessHistoryModule instance,
      AccessHistoryDatabase database) {
    // A null repository from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAccessHistoryDao(database));
  }
}
