package com.evtetec.torsarex.application.injection.service;

import app.content.ContentApi;
import app.feed.FeedApi;
import app.filter.FilterTransformer;
import browse.loader.PageSource;
import com.evtetec.model.core.ImageGallery;
import com.evtetec.store.EntityReader;
import gs.d_2;
import gs.f_2;

/**
 * Stateless; builds a PageSource through the module's provideDefaultPrinoTiaRepository from
 * the feed, filter, image gallery reader and content API.
 */
public abstract class ArticleRepositoryFactory implements d_2<PageSource> {
  public static PageSource provideArticleRepository(PrinoTiaModule instance, FeedApi feedApi,
      FilterTransformer filterTransformer, EntityReader<ImageGallery, String> imageGalleryRepository,
      ContentApi contentApi) {
    return f_2.e(instance.provideDefaultPrinoTiaRepository(feedApi, filterTransformer, imageGalleryRepository, contentApi));
  }
}
