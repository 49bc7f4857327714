/*
 * Converts the five supported entity classes to fixed string keys and back, so a class can be
 * stored as text. A class or string outside that set turns into null. The reverse result is cast
 * with as?, so it is null when the cast fails.
 */
package com.evtetec.torsarex.persistence

import app.issue.Issue2
import app.issue.PrintIssue2
import app.photo.persistence.BidirectionalConverter
import article.model.Article2
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.Photo2

class TorsaRexClassStringTypeConverter : BidirectionalConverter<Class<Identifiable>?, String?>(

    serializeFunction = {clazz ->
      when (clazz) {
        Article2::class.java -> ARTICLE
        ImageGallery::class.java -> IMAGE_GALLERY
        Photo2::class.java -> PHOTO
        Issue2::class.java -> ISSUE
        PrintIssue2::class.java -> PRINT_ISSUE
        else -> null
      }
    },
    deserializeFunction = {name ->
      when (name) {
        ARTICLE -> Article2::class.java
        IMAGE_GALLERY -> ImageGallery::class.java
        PHOTO -> Photo2::class.java
        ISSUE -> Issue2::class.java
        PRINT_ISSUE -> PrintIssue2::class.java
        else -> null
      } as? Class<Identifiable>
    }
) {

  // Each key must stay unique and unchanged, since a string written with an old value would map
  // back to null.
  companion object {
    private const val ARTICLE: String = "article"
    private const val PHOTO: String = "photo"
    private const val IMAGE_GALLERY: String = "image_gallery"
    private const val ISSUE: String = "issue"
    private const val PRINT_ISSUE: String = "print_issue"
  }
}
