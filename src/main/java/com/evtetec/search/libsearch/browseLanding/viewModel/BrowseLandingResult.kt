/*
 * Results produced by BrowseLandingResultFactory from intents. The reducer turns each one into a
 * new view state, and the side-effect factory may turn some into effects.
 */
package com.evtetec.search.libsearch.browseLanding.viewModel

import android.os.Parcelable
import app.card2.ComponentAction
import com.evtetec.mvi.MviResult
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

sealed class BrowseLandingResult : MviResult {
    data class LoadContent(val data: List<ComponentData<out ComponentDetail>>) : BrowseLandingResult()
    object ErrorOccurred : BrowseLandingResult()
    object ShowEmpty : BrowseLandingResult()
    data class NavigateToEntity(val cardAction: ComponentAction) : BrowseLandingResult()
    object Retry : BrowseLandingResult()
    object Reinitialize : BrowseLandingResult()
    /**
     * The scroll state is nullable, so a null value is stored as it is.
     */
    data class SaveScrollState(val scrollState: Parcelable?) : BrowseLandingResult()
}
