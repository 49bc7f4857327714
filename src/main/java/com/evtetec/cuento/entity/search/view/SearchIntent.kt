package com.evtetec.cuento.entity.search.view

import android.os.Bundle
import com.evtetec.mvi.MviIntent

/**
 * What the search host's view asks of its view model: the clear icon, the launch with its
 * intent's extras, and a query typed into the search bar.
 */
sealed class SearchIntent : MviIntent {
    object BackPressed : SearchIntent()

    data class Launched(val extras: Bundle?) : SearchIntent()

    data class QueryChanged(val query: String) : SearchIntent()
}
