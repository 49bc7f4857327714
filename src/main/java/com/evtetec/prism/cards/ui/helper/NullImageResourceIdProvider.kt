package com.evtetec.prism.cards.ui.helper

/**
 * An implementation of [ImageResourceIdProvider] that always returns `null`,
 * so no image name resolves to a resource ID.
 */
class NullImageResourceIdProvider : ImageResourceIdProvider {
  /**
   * Every lookup misses, so callers always take their null-resource path.
   */
  override fun resolveImageResourceId(imageName: String): Int? = null
}
