/*
 * Wraps a List of StaleDataPurge in the RetentionPolicyProvider returned by the module's
 * provideStaleDataPurgeManager. The list has the type StaleDataPurgeAllFactory produces.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.persistence.core.work.StaleDataPurge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import app.retention.RetentionPolicyProvider;

public abstract class StaleDataPurgeListFactory implements Factory<RetentionPolicyProvider> {
  public static RetentionPolicyProvider provideStaleDataPurgeList(
      StaleDataPurgeServiceModule module, List<StaleDataPurge> purgeList) {
    // A null manager from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideStaleDataPurgeManager(purgeList));
  }
}
