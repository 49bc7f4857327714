package com.evtetec.persistence.core.work;

import dagger.MembersInjector;

public final class EntityDownloadWorkerMembersInjector<Dependencies extends WorkNotificationConfig> implements MembersInjector<EntityDownloadWorker<Dependencies>> {
   /**
    * Keeps no state. A null instance throws NullPointerException, and dependencies is passed on
    * unchecked.
    */
   public static <Dependencies extends WorkNotificationConfig> void injectDependencies(EntityDownloadWorker<Dependencies> instance, Dependencies dependencies) {
      instance.inject(dependencies);
   }
}
