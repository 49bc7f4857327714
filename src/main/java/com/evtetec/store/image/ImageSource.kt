/*
 * Identifies an image by url, tagged as standard or read-only.
 */
package com.evtetec.store.image

sealed class ImageSource {
  abstract val url: String

  data class Standard(override val url: String) : ImageSource()
  data class ReadOnly(override val url: String) : ImageSource()
}
