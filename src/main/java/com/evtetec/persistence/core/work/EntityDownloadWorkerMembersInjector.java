/*
 * Dagger members injector that supplies an EntityDownloadWorker with its dependencies by calling
 * the worker's inject method.
 */
package com.evtetec.persistence.core.work;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EntityDownloadWorkerMembersInjector<Dependencies extends WorkNotificationConfig> implements MembersInjector<EntityDownloadWorker<Dependencies>> {
   private final Provider<Dependencies> dependenciesProvider;

   public EntityDownloadWorkerMembersInjector(Provider<Dependencies> dependenciesProvider) {
      this.dependenciesProvider = dependenciesProvider;
   }

   @Override
   public void injectMembers(EntityDownloadWorker<Dependencies> instance) {
      // The provider is queried on every injection, so each worker receives whatever the provider
      // returns at that moment.
      injectDependencies(instance, dependenciesProvider.get());
   }

   /**
    * A null instance throws NullPointerException, and dependencies is passed on unchecked.
    */
   public static <Dependencies extends WorkNotificationConfig> void injectDependencies(EntityDownloadWorker<Dependencies> instance, Dependencies dependencies) {
      instance.inject(dependencies);
   }
}
