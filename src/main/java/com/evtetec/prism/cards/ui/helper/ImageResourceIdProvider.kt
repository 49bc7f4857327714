package com.evtetec.prism.cards.ui.helper

/**
 * Maps image names to drawable resource IDs; null means the name has no match.
 */
interface ImageResourceIdProvider {
  /**
   * Resolves a string-based image name to an image resource ID.
   *
   * @param imageName The string identifier for the image.
   * @return The resource ID (`Int`) if found, otherwise `null`.
   */
  fun resolveImageResourceId(imageName: String): Int?
}
