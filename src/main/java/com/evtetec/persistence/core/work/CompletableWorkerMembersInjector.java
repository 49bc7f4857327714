/*
 * Dagger members-injection helper whose static method hands a dependencies object to a
 * CompletableWorker through the worker's inject method.
 */
package com.evtetec.persistence.core.work;

import dagger.MembersInjector;

public abstract class CompletableWorkerMembersInjector<Dependencies extends CompletableWorkDependencies> implements MembersInjector<CompletableWorker<Dependencies>> {
   public static <Dependencies extends CompletableWorkDependencies> void injectDependencies(CompletableWorker<Dependencies> instance, Dependencies dependencies) {
      instance.inject(dependencies);
   }
}
