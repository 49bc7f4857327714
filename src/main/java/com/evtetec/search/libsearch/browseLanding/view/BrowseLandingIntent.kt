package com.evtetec.search.libsearch.browseLanding.view

import android.os.Parcelable
import com.evtetec.mvi.MviIntent
import app.card2.ComponentAction

/**
 * Sealed, so a `when` over intents is checked for every case.
 */
sealed class BrowseLandingIntent : MviIntent {

  object NoOpIntent : BrowseLandingIntent()

  /**
   * Click intent from selecting a Card / Entity.
   */
  data class NavigateToEntity(val cardAction: ComponentAction) : BrowseLandingIntent()

  /**
   * Indicates the search bar has been selected.
   */
  object SearchTappedIntent : BrowseLandingIntent()

  object DismissIntent : BrowseLandingIntent()

  /**
   * Intent posted to signal a complete re-load of browse landing.
   */
  object ReloadIntent : BrowseLandingIntent()

  /**
   * Save scroll state
   */
  data class SaveScrollState(val scrollState: Parcelable?) : BrowseLandingIntent()
}
