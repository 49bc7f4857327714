package com.evtetec.persistence.core.work;

import ds.b_2;

public final class CompletableWorkerMembersInjector<Dependencies extends CompletableWorkDependencies> implements b_2<CompletableWorker<Dependencies>> {
   /**
    * Keeps no state. A null instance throws NullPointerException, and dependencies is passed on
    * unchecked.
    */
   public static <Dependencies extends CompletableWorkDependencies> void injectDependencies(CompletableWorker<Dependencies> instance, Dependencies dependencies) {
      instance.inject(dependencies);
   }
}
