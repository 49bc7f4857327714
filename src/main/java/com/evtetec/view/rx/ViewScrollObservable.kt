/*
 * Turns a RecyclerView's vertical scroll position into a whole-number percentage for
 * ViewScrollObservable.
 */
package com.evtetec.view.rx

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.Observable

import com.evtetec.view.rx.ViewScrollObservable

fun RecyclerView.scrollProgressEvents(): Observable<Int> {
    return ViewScrollObservable(this, { view ->

        var percent = 0

        try {
            val numerator = view.computeVerticalScrollOffset()
            val denominator = view.computeVerticalScrollRange() - view.computeVerticalScrollExtent()
            // With no scrollable distance the divisor is 0, and the catch leaves the result at 0.
            // For example, offset 300 over 1200 gives 25.
            percent = numerator * 100 / denominator
        } catch (e: ArithmeticException) {
        }

        percent
    })
}
