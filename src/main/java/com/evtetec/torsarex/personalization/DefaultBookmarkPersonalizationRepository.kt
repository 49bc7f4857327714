/*
 * Backs card personalization with an observable bookmark repository. Each card operation takes the
 * card's entity reference and returns a failed Completable or Single when there is none. Otherwise
 * it hands the reference to bookmark, unbookmark or fetchBookmarkStatus. Events are the
 * repository's own event stream.
 */
package com.evtetec.torsarex.personalization

import com.evtetec.bookmark.repository.ObservableBookmarkRepository
import com.evtetec.component.personalization.repository.PersonalizationDataSource
import com.evtetec.model.core.BookmarkUpdate
import com.evtetec.model.core.EntityRef.EntityReference
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.contentInfo
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.Completable
import reactive.completableError
import reactive.streamError

class DefaultBookmarkPersonalizationRepository(
  private val bookmarkRepository: ObservableBookmarkRepository
) : PersonalizationDataSource {

  override fun componentEvents(): Observable<BookmarkUpdate> {
    return bookmarkRepository.observeEvents()
  }

  override fun addComponent(componentData: ComponentData<*>): Completable {
    // A card with no entity reference never reaches the repository.
    return componentData.contentInfo()
      ?.let(::bookmark)
      ?: completableError("Unable to bookmark $componentData")
  }

  override fun removeComponent(componentData: ComponentData<*>): Completable {
    return componentData.contentInfo()
      ?.let(::unbookmark)
      ?: completableError("Unable to remove bookmark $componentData")
  }

  /**
   * Download eligibility is whether the card's reference is currently bookmarked.
   */
  override fun canDownloadComponent(componentData: ComponentData<*>): Single<Boolean> {
    return componentData.contentInfo()
      ?.let(::fetchBookmarkStatus)
      ?: streamError("Unable to fetch bookmark status $componentData")
  }

  /**
   * The whole reference is stored, not only its id.
   */
  fun bookmark(reference: EntityReference<*>): Completable {
    return bookmarkRepository.addBookmark(reference)
  }

  /**
   * Removal is by id alone. A stored reference with the same id but other fields is removed too,
   * even though fetchBookmarkStatus would not have matched it.
   */
  fun unbookmark(reference: EntityReference<*>): Completable {
    return bookmarkRepository.removeBookmark(reference.id)
  }

  fun fetchBookmarkStatus(reference: EntityReference<*>): Single<Boolean> {
    // Status is true when any stored bookmark equals the whole reference, not only its id, and is
    // read from the stored set that getBookmarks() gives.
    return bookmarkRepository.getBookmarks()
      .map { bookmarks -> bookmarks.any { it == reference } }
  }
}
