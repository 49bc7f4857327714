/*
 * Builds mParticle adapters for library filter and sort events. Each adapter turns its event into
 * one tracked event whose event_detail is a readable label. Filters are mapped to category names
 * through contentType, and sorts through sortTypeName. libraryAdapters bundles both adapters into
 * one set.
 */
package com.evtetec.torsarex.telemetry.adapters

import com.evtetec.library.enums.SortType
import com.evtetec.torsarex.telemetry.trackEvent
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.mparticle.MParticleReceiver
import content.ParentContent
import library.LibraryFilterEvent
import app.library3.LibrarySortEvent
import app.content5.ArticleContent
import app.content5.Identifiable
import app.content5.IssueContent
import app.content5.PhotoContent
import app.content5.PhotoGalleryContent
import app.content5.VideoContent

fun createMParticleAdapterLibraryFilterInteraction(): TelxAdapter<LibraryFilterEvent, MParticleReceiver> =
  TelxAdapter(
    LibraryFilterEvent::class.java,
    MParticleReceiver::class.java
  ) { event, contextChain, receiver ->
    val values = event.filters.map { contentType(it) }.joinToString(",")
    // Filters are joined with commas in list order, and duplicates are kept. For example,
    // [ArticleContent, VideoContent, ArticleContent] gives "filter:articles,videos,articles", and
    // an empty list gives "filter:no filter selected".
    receiver.trackEvent(
      eventName = "filter interaction",
      contextChain = contextChain,
      attributes = mapOf("event_detail" to "filter:" + values.ifEmpty { "no filter selected" })
    )
  }

fun createMParticleAdapterLibrarySortInteraction(): TelxAdapter<LibrarySortEvent, MParticleReceiver> =
  TelxAdapter(
    LibrarySortEvent::class.java,
    MParticleReceiver::class.java
  ) { event, contextChain, receiver ->
    receiver.trackEvent(
      eventName = "sort interaction",
      contextChain = contextChain,
      attributes = mapOf("event_detail" to sortTypeName(event.sortType))
    )
  }

fun libraryAdapters(): Set<TelxAdapter<*, *>> =
  setOf(
    createMParticleAdapterLibraryFilterInteraction(),
    createMParticleAdapterLibrarySortInteraction()
  )

/**
 * The branches are tried from top to bottom, so a type that matches several checks gets the first
 * label. Anything that matches none counts as "downloaded content".
 */
private fun contentType(contentType: Identifiable): String = when (contentType) {
  is IssueContent, is ParentContent -> "magazine issues"
  is ArticleContent -> "articles"
  is PhotoContent, is PhotoGalleryContent -> "photos"
  is VideoContent -> "videos"
  else -> "downloaded content"
}

/**
 * This when has no else branch, so it must list every SortType value to compile.
 */
private fun sortTypeName(sortType: SortType): String = when (sortType) {
  SortType.RECENTLY_VIEWED -> "recently viewed"
  SortType.RECENTLY_SAVED -> "recently saved"
  SortType.NEWEST_FIRST -> "newest first"
  SortType.OLDEST_FIRST -> "oldest first"
  SortType.DOWNLOADED -> "downloaded"
}
