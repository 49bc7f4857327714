package com.evtetec.torsarex.application.injection.service;

import app.data.accesshistory.TypedRepository;

import article.model.ArticleRepository;
import article.DownloadRepository;

import com.evtetec.persistence.core.work.StaleDataPurge;

import gs.d_2;
import gs.f_2;

public final class ArchiveStaleDataPurgeFactory implements d_2<StaleDataPurge> {
    /**
     * Builds the article purge from access history, downloads and articles. No fields are held, so
     * the caller passes all three.
     */
    public static StaleDataPurge provideStaleDataPurge(StaleDataPurgeServiceModule module, TypedRepository<TorsaRexAccessHistoryModelType> accessHistory, DownloadRepository downloads, ArticleRepository articles) {
        return f_2.e(module.provideStaleDataPurgeArticle(accessHistory, downloads, articles));
    }
}
