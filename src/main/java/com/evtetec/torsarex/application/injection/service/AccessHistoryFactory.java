package com.evtetec.torsarex.application.injection.service;

import app.data.accesshistory.ItemRepository;
import com.evtetec.model.accesshistory.persistence.AccessHistoryDatabase;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Produces the ItemRepository from the access history database; PrintIssueStorageFactory takes
 * that repository as input.
 */
public final class AccessHistoryFactory implements d_2<ItemRepository> {
  private final AccessHistoryModule module;

  private final b_2<AccessHistoryDatabase> databaseProvider;

  public AccessHistoryFactory(
      AccessHistoryModule module, b_2<AccessHistoryDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ItemRepository get() {
    // The database is fetched on every call; no repository is kept here.
    return provideAccessHistory(module, databaseProvider.get());
  }

  public static AccessHistoryFactory create(
      AccessHistoryModule module, b_2<AccessHistoryDatabase> databaseProvider) {
    return new AccessHistoryFactory(module, databaseProvider);
  }

  public static ItemRepository provideAccessHistory(AccessHistoryModule instance,
      AccessHistoryDatabase database) {
    return f_2.e(instance.provideAccessHistoryDao(database));
  }
}
