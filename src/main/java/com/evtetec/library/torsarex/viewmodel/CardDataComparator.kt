/*
 * Orders pairs whose second value is a PinwheelDataItem holding LibraryCardData by publication
 * date, with the newest first.
 */
package com.evtetec.library.torsarex.viewmodel

import java.util.Comparator
import app.library2.LibraryCardData
import pinwheel.PinwheelDataItem

class CardDataComparator<T> : Comparator<T> {
    override fun compare(left: T, right: T) : Int {
        // An element that is not shaped this way fails with a ClassCastException.
        val rightTypedT = right as Pair<*,*>
        val rightData = rightTypedT.second as PinwheelDataItem<*>
        val rightCardData = rightData.data as LibraryCardData
        val leftTypedT = left as Pair<*,*>
        val leftData = leftTypedT.second as PinwheelDataItem<*>
        val leftCardData = leftData.data as LibraryCardData
        // The arguments are swapped to reverse the order, so a later date sorts first and a null
        // date sorts after every non-null date.
        return compareValues(rightCardData.publicationDate, leftCardData.publicationDate)
    }
}
