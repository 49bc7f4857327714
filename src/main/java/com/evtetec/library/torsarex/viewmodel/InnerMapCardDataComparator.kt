/*
 * Sorts PinwheelDataItem elements that hold LibraryCardData by publication date, newest first,
 * with null dates last.
 */
package com.evtetec.library.torsarex.viewmodel

import java.util.Comparator
import app.library2.LibraryCardData
import pinwheel.PinwheelDataItem

class InnerMapCardDataComparator<T> : Comparator<T> {
    override fun compare(left: T, right: T) : Int {
        // An element of any other shape throws a ClassCastException.
        val rightData = right as PinwheelDataItem<*>
        val rightCardData = rightData.data as LibraryCardData
        val leftData = left as PinwheelDataItem<*>
        val leftCardData = leftData.data as LibraryCardData
        // Right is compared to left so that the natural date order is reversed.
        return compareValues(rightCardData.publicationDate, leftCardData.publicationDate)
    }
}
