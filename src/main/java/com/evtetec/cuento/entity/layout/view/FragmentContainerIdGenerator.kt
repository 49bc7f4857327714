/*
 * Returns a new view ID from View.generateViewId on each call.
 */
package com.evtetec.cuento.entity.layout.view

import android.view.View

internal object FragmentContainerIdGenerator : Function0<Int> {
    override fun invoke(): Int =
        View.generateViewId()
}
