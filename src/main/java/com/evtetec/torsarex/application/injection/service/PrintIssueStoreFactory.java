package com.evtetec.torsarex.application.injection.service;

import app.issue.PrintIssue2;
import com.evtetec.api.unison.raw.issue.PrintIssue;
import com.evtetec.store.EntityReader;
import com.evtetec.store.EntityStore;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Exposes a full print issue EntityStore only through the narrower EntityReader type, via the
 * module's provideReadableStore.
 */
public final class PrintIssueStoreFactory implements d_2<EntityReader<PrintIssue2, String>> {
  private final PrintIssueServiceModule module;

  /**
   * Holds the store supplier, keyed by String like the reader it yields.
   */
  private final b_2<EntityStore<PrintIssue, PrintIssue2, String>> storageProvider;

  public PrintIssueStoreFactory(
      PrintIssueServiceModule module,
      b_2<EntityStore<PrintIssue, PrintIssue2, String>> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public EntityReader<PrintIssue2, String> get() {
    // The store is fetched anew on each call.
    return providePrintIssueStore(module, storageProvider.get());
  }

  public static PrintIssueStoreFactory create(
      PrintIssueServiceModule module,
      b_2<EntityStore<PrintIssue, PrintIssue2, String>> storageProvider) {
    return new PrintIssueStoreFactory(module, storageProvider);
  }

  public static EntityReader<PrintIssue2, String> providePrintIssueStore(
      PrintIssueServiceModule instance, EntityStore<PrintIssue, PrintIssue2, String> storage) {
    return f_2.e(instance.provideReadableStore(storage));
  }
}
