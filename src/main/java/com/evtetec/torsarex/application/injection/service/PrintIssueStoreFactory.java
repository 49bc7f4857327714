/*
 * Derives an EntityReader<PrintIssue2, String> from an EntityStore<PrintIssue, PrintIssue2,
 * String> via PrintIssueServiceModule.provideReadableStore. Each get() call resolves the store
 * provider and invokes the module again. Reuse of one store therefore depends on that provider.
 */
package com.evtetec.torsarex.application.injection.service;

import app.issue.PrintIssue2;
import com.evtetec.api.unison.raw.issue.PrintIssue;
import com.evtetec.store.EntityReader;
import com.evtetec.store.EntityStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrintIssueStoreFactory implements Factory<EntityReader<PrintIssue2, String>> {
  private final PrintIssueServiceModule module;

  /**
   * All three type arguments are part of the binding key, so the supplied provider must match them
   * exactly.
   */
  private final Provider<EntityStore<PrintIssue, PrintIssue2, String>> storageProvider;

  public PrintIssueStoreFactory(
      PrintIssueServiceModule module,
      Provider<EntityStore<PrintIssue, PrintIssue2, String>> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public EntityReader<PrintIssue2, String> get() {
    return providePrintIssueStore(module, storageProvider.get());
  }

  public static PrintIssueStoreFactory create(
      PrintIssueServiceModule module,
      Provider<EntityStore<PrintIssue, PrintIssue2, String>> storageProvider) {
    return new PrintIssueStoreFactory(module, storageProvider);
  }

  public static EntityReader<PrintIssue2, String> providePrintIssueStore(
      PrintIssueServiceModule instance, EntityStore<PrintIssue, PrintIssue2, String> storage) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideReadableStore(storage));
  }
}
