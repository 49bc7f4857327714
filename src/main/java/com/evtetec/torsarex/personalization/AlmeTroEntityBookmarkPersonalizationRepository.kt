/*
 * Backs card personalization with an issue repository. Each add, remove or status request takes
 * the card's entity reference, passes only its id to the matching issue repository call, and
 * returns an error stream when the card has no reference. Bookmark updates come straight from the
 * repository's entitlement stream.
 */
package com.evtetec.torsarex.personalization

import com.evtetec.component.personalization.repository.PersonalizationDataSource
import com.evtetec.model.core.BookmarkUpdate
import com.evtetec.model.core.EntityRef.EntityReference
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.contentInfo
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.Completable
import app.issue.IssueRepository
import reactive.completableError
import reactive.streamError

class AlmeTroEntityBookmarkPersonalizationRepository(
  val issueRepository: IssueRepository
) : PersonalizationDataSource {

  // Runs the action with the card's entity id, or the error action when there is no entity reference.
  private fun <T> ComponentData<*>.resolveBookmark(
    bookmarkAction: (String) -> T,
    errorAction: (ComponentData<*>) -> T
  ): T {
    // When contentInfo() is null, the elvis fallback builds the error result, so callers get a
    // failed stream instead of an exception.
    return contentInfo()
      ?.invokeWithId(bookmarkAction)
      ?: errorAction(this)
  }

  private fun <T> EntityReference<*>.invokeWithId(
    bookmarkAction: (String) -> T
  ): T = bookmarkAction(this.id)

  /**
   * Entitlement changes are passed on unchanged as the bookmark update stream.
   */
  override fun componentEvents(): Observable<BookmarkUpdate> {
    return issueRepository.observeEntitlements()
  }

  /**
   * Adding a bookmark adds the issue id to the library.
   */
  override fun addComponent(componentData: ComponentData<*>): Completable {
    return componentData.resolveBookmark(
      issueRepository::addToLibrary,
      { completableError("Unable to bookmark $componentData") })
  }

  /**
   * Removal goes through removeIssue with the same id.
   */
  override fun removeComponent(componentData: ComponentData<*>): Completable {
    return componentData.resolveBookmark(
      issueRepository::removeIssue,
      { completableError("Unable to remove bookmark $componentData") })
  }

  override fun canDownloadComponent(componentData: ComponentData<*>): Single<Boolean> {
    return componentData.resolveBookmark(
      {
        // A failed lookup turns into false, so this Single fails only when the card has no entity
        // reference.
        issueRepository.isBookmarked(it).onErrorReturn { false }
      },
      { streamError("Unable to fetch bookmark status $componentData") })
  }
}
