/*
 * Builds one StaleDataPurge through the module's provideStaleDataPurgePhoto. Its inputs are a
 * TypedRepository of TorsaRexAccessHistoryModelType, a DownloadRepository and a ContentApi. The
 * class is abstract with only a static method, so all inputs arrive resolved.
 */
package com.evtetec.torsarex.application.injection.service;

import app.data.accesshistory.TypedRepository;

import com.evtetec.persistence.core.work.StaleDataPurge;

import app.content.ContentApi;

import article.model.DownloadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class StaleDataPurgeFactory implements Factory<StaleDataPurge> {
  public static StaleDataPurge provideStaleDataPurge(
      StaleDataPurgeServiceModule module,
      TypedRepository<TorsaRexAccessHistoryModelType> accessHistoryRepository,
      DownloadRepository downloadRepository,
      ContentApi contentApi) {
    // A null purge from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideStaleDataPurgePhoto(
            accessHistoryRepository, downloadRepository, contentApi));
  }
}
