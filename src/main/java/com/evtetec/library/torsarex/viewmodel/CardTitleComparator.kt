/*
 * Orders library cards by publicationDate, latest first with null dates last, because the second
 * item's date is passed first to compareValues; data other than LibraryCardData makes the cast
 * throw.
 */
package com.evtetec.library.torsarex.viewmodel

import app.library2.LibraryCardData
import app.content5.ContentItem
import pinwheel.PinwheelDataItem

class CardTitleComparator<T> : Comparator<PinwheelDataItem<ContentItem>> {
    override fun compare(o1: PinwheelDataItem<ContentItem>?, o2: PinwheelDataItem<ContentItem>?): Int {
        return compareValues(
            (o2?.data as LibraryCardData).publicationDate,
            (o1?.data as LibraryCardData).publicationDate
        )
    }
}
