package com.evtetec.torsarex.application.injection.service

import com.evtetec.model.core.ImageGallery
import com.evtetec.store.EntityStorage

/**
 * Storage that keeps nothing: it never contains or finds an element and accepts every put.
 */
internal class EmptyEntityStore : EntityStorage<ImageGallery, String> {
  override fun contains(id: String): hs.w_2<Boolean> {
    return hs.w_2.z(false)
  }

  override fun fetch(id: String): hs.j_2<ImageGallery> {
    return hs.j_2.t()
  }

  /**
   * Nothing is kept, so repeated or duplicate puts never change later lookups.
   */
  override fun put(element: ImageGallery): hs.a_2 {
    return hs.a_2.l()
  }
}
