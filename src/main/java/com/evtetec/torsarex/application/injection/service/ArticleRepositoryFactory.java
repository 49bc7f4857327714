package com.evtetec.torsarex.application.injection.service;

import app.content.ContentApi;
import app.feed.FeedApi;
import app.filter.FilterTransformer;
import browse.loader.PageSource;
import com.evtetec.model.core.ImageGallery;
import com.evtetec.store.EntityReader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless; builds a PageSource through the module's provideDefaultPrinoTiaRepository from
 * the feed, filter, image gallery reader and content API.
 */
public abstract class ArticleRepositoryFactory implements Factory<PageSource> {
  public static PageSource provideArticleRepository(PrinoTiaModule instance, FeedApi feedApi,
      FilterTransformer filterTransformer, EntityReader<ImageGallery, String> imageGalleryRepository,
      ContentApi contentApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultPrinoTiaRepository(feedApi, filterTransformer, imageGalleryRepository, contentApi));
  }
}
