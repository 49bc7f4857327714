/*
 * Supplies a StaleDataPurge that StaleDataPurgeServiceModule.provideStaleDataPurgeArticle builds
 * from the access history, downloads and articles repositories, and checks it for null before
 * returning it.
 */
package com.evtetec.torsarex.application.injection.service;

import app.data.accesshistory.TypedRepository;

import article.model.ArticleRepository;
import article.model.DownloadRepository;

import com.evtetec.persistence.core.work.StaleDataPurge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ArchiveStaleDataPurgeFactory implements Factory<StaleDataPurge> {
    /**
     * The class is abstract and declares no get(), so this static method is its only entry point.
     */
    public static StaleDataPurge provideStaleDataPurge(StaleDataPurgeServiceModule module, TypedRepository<TorsaRexAccessHistoryModelType> accessHistory, DownloadRepository downloads, ArticleRepository articles) {
        return Preconditions.checkNotNullFromProvides(module.provideStaleDataPurgeArticle(accessHistory, downloads, articles));
    }
}
