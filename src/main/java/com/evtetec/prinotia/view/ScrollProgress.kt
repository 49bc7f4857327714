/*
 * Emits a RecyclerView's vertical scroll percentage on each scroll.
 */
package com.evtetec.prinotia.view

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable

fun RecyclerView.scrollProgressEvents(): Observable<Int> =
    ScrollProgressObservable(this) { recyclerView ->
        try {
            // Offset 450, range 1000, extent 100 gives 450*100/900 = 50; range equal to extent
            // yields 0 instead.
            recyclerView.computeVerticalScrollOffset() * 100 /
                (recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent())
        } catch (e: ArithmeticException) {
            0
        }
    }
