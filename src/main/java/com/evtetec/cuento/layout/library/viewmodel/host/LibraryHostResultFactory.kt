/*
 * Turns library host actions into results by reading the configured library pages. Initial load
 * and reload emit Loading before an Initialized result, a back press yields a BackPressed result,
 * and a Loaded action is paired with the group-contents page. Each path picks the first page of
 * the kind it needs.
 */
package com.evtetec.cuento.layout.library.viewmodel.host

import com.evtetec.cuento.layout.library.model.Library
import com.evtetec.cuento.layout.library.view.host.LibraryHostAction
import io.reactivex.Observable.just
import com.evtetec.mvi.ResultFactory
import configuration.ConfigurationService
import io.reactivex.Observable

internal class LibraryHostResultFactory(
    private val configurationService: ConfigurationService
) : ResultFactory<LibraryHostAction, LibraryHostResult> {

    override fun results(intent: LibraryHostAction): Observable<LibraryHostResult> {
        return when (intent) {
            // Initial and Reload share one path, so a reload also starts from the Loading result.
            LibraryHostAction.Initial,
            LibraryHostAction.Reload -> initialize()
            LibraryHostAction.BackPressed -> backPressed()
            is LibraryHostAction.Loaded -> seriesGroup(intent)
        }
    }

    private fun initialize(): Observable<LibraryHostResult> {
        // Concat subscribes to the pages source only after Loading has been emitted, so Loading
        // always comes first.
        return Observable.concat(
            just(LibraryHostResult.Loading),
            configurationService.pages
                .map { libraryPages ->
                    val message = libraryPages.first { it is Library.Main } as Library.Main
                    LibraryHostResult.Initialized(message)
                }
                .toObservable()
        )
    }

    private fun backPressed(): Observable<LibraryHostResult> {
        // No Loading is emitted here, so the current content stays until the BackPressed result
        // arrives.
        return configurationService.pages
            .map { libraryPages ->
                val message = libraryPages.first { it is Library.Main } as Library.Main
                LibraryHostResult.BackPressed(message)
            }
            .toObservable()
    }

    private fun seriesGroup(action: LibraryHostAction.Loaded): Observable<LibraryHostResult> {
        return configurationService
            .pages
            .map { libraryPages ->
                val pageId = action.pageId
                val tag = action.tag
                val groupId = action.groupId
                val libraryGroupListing =
                    libraryPages.first { it is Library.GroupContents } as Library.GroupContents
                LibraryHostResult.Loaded(
                    pageId,
                    tag,
                    groupId,
                    libraryGroupListing
                )
            }
            .toObservable()
    }
}
