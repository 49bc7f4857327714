/*
 * Holds a list that pairs CardPresenter subclasses with an Int each.
 */
package app.ui.recyclerdecor

import cards.CardPresenter
import kotlin.Pair

data class PreInflation(val preInflateViews: List<Pair<Class<out CardPresenter<*>>, Int>>)
