/*
 * Turns list positions into page-append requests. Each submitPage call pushes an Event into a
 * pipeline built once in init. The pipeline keeps only events near the end of the list that have a
 * non-blank next-page key, and emits a PrinoTiaAction.AppendPage through produceIntent. lastEvent
 * is state shared by the filters, throttleRepeatedPage and the subscriber, which stamps it with
 * its serve time. A repeat of the same page key within indicatorDelayMillis waits out the rest of
 * that window, and it is dropped if a newer event arrives or the lifecycle pauses.
 */
package com.evtetec.prinotia.view.compose

import android.annotation.SuppressLint
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.evtetec.prinotia.view.PrinoTiaAction
import com.evtetec.prinotia.viewmodel.FeedConfiguration
import com.evtetec.prinotia.viewmodel.NextPageState
import com.evtetec.filterMenu.service.toAppliedFilters
import com.evtetec.viewMenu.service.toAppliedViewOptions
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import sorting.toSortOption
import java.util.concurrent.TimeUnit

/**
 * Mechanism to page
 *
 */
@SuppressLint("CheckResult")
internal class Pager(
    private val prefetchDistance: Int,
    private val produceIntent: (PrinoTiaAction) -> Unit,
    private val lifecycle: Lifecycle,
    private val mainThreadScheduler: Scheduler
) {
  /**
   * Uses the Android main-thread scheduler, so delayed events come back on the main thread.
   */
  constructor(prefetchDistance: Int, produceIntent: (PrinoTiaAction) -> Unit, lifecycle: Lifecycle) :
      this(prefetchDistance, produceIntent, lifecycle, AndroidSchedulers.mainThread())

  private val eventSubject = PublishSubject.create<Event>()
  /**
   * Last event that produced an AppendPage, with servedAt set. It is null until the first page is
   * requested.
   */
  private var lastEvent: Event? = null

  init {
    // The filters run in order: prefetch range, then a present page key, then a pagingInfo that is
    // not the same instance (a reference check) as the last served one. switchMapMaybe cancels any
    // still-delayed event when a newer one arrives.
    eventSubject
        .filter { event ->
          val isWithinPrefetchRange = event.itemCount - prefetchDistance <= event.forIndex
          // Example: with 20 items and prefetchDistance 5, indices 15 and above pass. A distance
          // of 0 passes only indices at or past itemCount.
          isWithinPrefetchRange
        }
        .filter { event -> pageKeyOf(event.configuration).isNullOrBlank().not() }
        .filter { event -> event.configuration.pagingInfo !== lastEvent?.configuration?.pagingInfo }
        .switchMapMaybe { event -> throttleRepeatedPage(Maybe.just(event), event) }
        .subscribe { event ->
          val pageKey = requireNotNull(pageKeyOf(event.configuration))
          produceIntent(
              PrinoTiaAction.AppendPage(
                  dataSource = event.configuration.layoutSectionModel,
                  page = pageKey,
                  filters = event.configuration.filterOptionsState.toAppliedFilters(),
                  sortOption = event.configuration.sortOptionsState.toSortOption(),
                  viewOptions = event.configuration.viewOptionsState.toAppliedViewOptions(),
                  requestPageId = pageKey
              )
          )
          // Recorded only after the intent is produced, so later checks compare against what was
          // actually requested.
          lastEvent = event.copy(servedAt = SystemClock.elapsedRealtime())
        }
  }

  fun submitPage(
      forIndex: Int,
      itemCount: Int,
      withConfiguration: FeedConfiguration
  ) {
    eventSubject.onNext(Event(forIndex, itemCount, withConfiguration))
  }

  private fun throttleRepeatedPage(source: Maybe<Event>, event: Event): Maybe<Event> {
    val pageKey = requireNotNull(pageKeyOf(event.configuration))
    val previousEvent = lastEvent
    // The remaining part of the window. Served at 10_000 and now 10_400 gives 1000 - 400 = 600 ms.
    // With no previous event, servedAt counts as 0, but serveSameRequest is false anyway.
    val delayWindow =
      indicatorDelayMillis - (SystemClock.elapsedRealtime() - previousEvent?.servedAt.unboxOrZero())
    val serveSameRequest = previousEvent != null &&
        pageKeyOf(previousEvent.configuration) == pageKey &&
        delayWindow > 0L

    if (serveSameRequest) {
      // The same page was requested recently: wait out the rest of the delay window.
      return source
          .delay(delayWindow, TimeUnit.MILLISECONDS).observeOn(mainThreadScheduler)
          .disposeOnPause(lifecycle = lifecycle)
    }

    // A different page key, no previous event, or an elapsed window lets the event pass at once.
    return source
  }

  /**
   * Disposes the Maybe when the lifecycle pauses. The observer is removed on success, error or
   * disposal.
   */
  private fun <T> Maybe<T>.disposeOnPause(
      lifecycle: Lifecycle
  ): Maybe<T> {
    var subscription: Disposable? = null
    val lifecycleObserver = object : DefaultLifecycleObserver {
      override fun onPause(owner: LifecycleOwner) {
        subscription?.dispose()
        lifecycle.removeObserver(/*observer = */this)
      }
    }
    return this
        // Keep the subscription only while the lifecycle is resumed.
        .doOnSubscribe { disposable ->
          subscription = disposable
          if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            lifecycle.addObserver(lifecycleObserver)
          } else {
            // Subscribing while not resumed disposes at once, so the page is not emitted and
            // lastEvent stays unchanged.
            disposable.dispose()
          }
        }
        // Cleanup on success, error, or disposal.
        .doOnSuccess { lifecycle.removeObserver(/*observer = */lifecycleObserver) }
        .doOnError { lifecycle.removeObserver(/*observer = */lifecycleObserver) }
        .doOnDispose { lifecycle.removeObserver(/*observer = */lifecycleObserver) }
  }

  private data class Event(
      val forIndex: Int,
      val itemCount: Int,
      val configuration: FeedConfiguration,
      val servedAt: Long? = null
  )

  /**
   * Only HasNextPage yields a key. Any other paging state gives null, which the pipeline filters
   * out.
   */
  private fun pageKeyOf(configuration: FeedConfiguration): String? {
    return (configuration.pagingInfo as? NextPageState.HasNextPage)?.nextPage
  }

  private fun Long?.unboxOrZero() = this ?: 0L
}

/**
 * Window in which a repeated request for the same page waits before it is served again.
 */
private const val indicatorDelayMillis = 1000L
