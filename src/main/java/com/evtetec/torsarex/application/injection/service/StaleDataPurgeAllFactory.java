/*
 * Gathers five StaleDataPurge instances into one List through the module's listPurges. The class
 * is abstract and holds only this static method, so callers must pass purges that are already
 * resolved.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.persistence.core.work.StaleDataPurge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public abstract class StaleDataPurgeAllFactory implements Factory<List<StaleDataPurge>> {
  public static List<StaleDataPurge> provideAllStaleDataPurges(
      StaleDataPurgeServiceModule module, StaleDataPurge photoPurge,
          StaleDataPurge snapShotPuge, StaleDataPurge attachmentPurge,
          StaleDataPurge topicPurge, StaleDataPurge issuePurge) {
    // The five purges are passed in the order photoPurge, snapShotPuge, attachmentPurge,
    // topicPurge, issuePurge. A null list throws NullPointerException.
    return Preconditions.checkNotNull(
        module.listPurges(photoPurge, snapShotPuge, attachmentPurge, topicPurge, issuePurge));
  }
}
