package com.evtetec.persistence.core.work;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CompletableWorkerMembersInjector<Dependencies extends CompletableWorkDependencies> implements MembersInjector<CompletableWorker<Dependencies>> {
   private final Provider<Dependencies> dependenciesProvider;

   public CompletableWorkerMembersInjector(Provider<Dependencies> dependenciesProvider) {
      this.dependenciesProvider = dependenciesProvider;
   }

   @Override
   public void injectMembers(CompletableWorker<Dependencies> instance) {
      injectDependencies(instance, dependenciesProvider.get());
   }

   /**
    * A null instance throws NullPointerException, and dependencies is passed on unchecked.
    */
   public static <Dependencies extends CompletableWorkDependencies> void injectDependencies(CompletableWorker<Dependencies> instance, Dependencies dependencies) {
      instance.inject(dependencies);
   }
}
