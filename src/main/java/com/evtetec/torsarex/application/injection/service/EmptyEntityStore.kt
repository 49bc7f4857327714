package com.evtetec.torsarex.application.injection.service

import com.evtetec.model.core.ImageGallery
import com.evtetec.store.EntityStorage

/**
 * Storage that keeps nothing: it never contains or finds an element and accepts every put.
 */
internal class EmptyEntityStore : EntityStorage<ImageGallery, String> {
  override fun contains(id: String): io.reactivex.Single<Boolean> {
    return io.reactivex.Single.just(false)
  }

  override fun fetch(id: String): io.reactivex.Maybe<ImageGallery> {
    return io.reactivex.Maybe.empty()
  }

  /**
   * Nothing is kept, so repeated or duplicate puts never change later lookups.
   */
  override fun put(element: ImageGallery): io.reactivex.Completable {
    return io.reactivex.Completable.complete()
  }
}
