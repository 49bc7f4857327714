/*
 * Turns each incoming FilterAction into an observable stream of SyteToIntent results for the
 * reducer. Most actions map directly to a single intent that is emitted and then completes.
 * ResetState is the only action that does I/O: it fetches the archive and the filter options
 * together and emits Initialize. If that load fails, the error goes to the courier as a
 * ProblemEvent and the stream emits LoadMore instead of failing.
 */
package com.evtetec.libissuearchive.viewmodel

import filter.action.FilterAction
import com.evtetec.courier.SendingCourier
import com.evtetec.mvi.MviProcessor
import galteno.ProblemEvent
import io.reactivex.Observable
import io.reactivex.rxkotlin.Singles
import syteto.FilterOptionsSource
import syteto.SyteToSource
import telx.DefaultTelxListener

class SyteToResultFactory(
    private val courier: SendingCourier,
    private val syteToRepository: SyteToSource,
    private val issueFilterOptionsRepository: FilterOptionsSource
) : MviProcessor<FilterAction, SyteToIntent> {

    /**
     * Every branch except ResetState is Observable.just, so it emits exactly one intent and
     * completes without touching the repositories or the courier.
     */
    override fun process(intent: FilterAction): Observable<SyteToIntent> = when (intent) {
        is FilterAction.AddFilter -> Observable.just(SyteToIntent.SelectFilter(intent.option))
        is FilterAction.ApplySort -> Observable.just(
            SyteToIntent.ApplySort(
                intent.item,
                intent.reorder
            )
        )
        is FilterAction.ClearSort -> Observable.just(SyteToIntent.CloseAlmeTro)
        is FilterAction.CloseDetails -> Observable.just(SyteToIntent.Retry)
        is FilterAction.Dismiss -> Observable.just(SyteToIntent.CloseBottomSheet)
        is FilterAction.OpenAlmeTro ->
            Observable.just(SyteToIntent.OpenAlmeTro(intent.data))
        is FilterAction.ResetState -> serviceErrorHandling(buildInitialize())
        is FilterAction.Retry -> Observable.just(SyteToIntent.OpenBottomSheet)
        is FilterAction.SaveScrollState -> Observable.just(
            SyteToIntent.SaveScrollState(intent.scrollState)
        )
        is FilterAction.ShowDialog -> Observable.just(SyteToIntent.Refresh)
        is FilterAction.RemoveFilter -> Observable.just(
            SyteToIntent.DeselectFilter(
                intent.option
            )
        )
        is FilterAction.Refresh -> Observable.just(SyteToIntent.ClearSort)
        is FilterAction.ClearFilters -> Observable.just(SyteToIntent.ClearFilters)
    }

    /**
     * doOnError runs before onErrorResumeNext, so the courier gets the original throwable. The
     * downstream then sees a normal LoadMore emission and completion rather than an error that
     * would end the stream.
     */
    private fun serviceErrorHandling(
        loadDataService: Observable<SyteToIntent>
    ):
            Observable<SyteToIntent> = loadDataService
        .doOnError {
            courier.send(ProblemEvent(it))
        }
        .onErrorResumeNext(Observable.just(SyteToIntent.LoadMore))

    /**
     * Singles.zip emits only after both sources succeed. A failure in either one fails the zipped
     * result, which serviceErrorHandling then handles.
     */
    private fun buildInitialize(): Observable<SyteToIntent> =
        Singles.zip(
            syteToRepository
                .fetchArchive()
                .map {
                    // Sorts oldest first by published date. compareValues puts null dates before
                    // any non-null date.
                    it.issueCollection.sortedWith { old, new ->
                        compareValues(old.published, new.published)
                    }
                },
            issueFilterOptionsRepository.getFilterOptions()
        )
            .map<SyteToIntent> { (issues, filterOptions) ->
                courier.send(DefaultTelxListener)
                // The sound event is sent only on success, just before Initialize. The reducer
                // re-sorts this ascending list into descending order for display.
                SyteToIntent.Initialize(issues, filterOptions)
            }
            .toObservable()
}
