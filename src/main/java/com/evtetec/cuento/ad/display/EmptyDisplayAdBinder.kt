package com.evtetec.cuento.ad.display

import android.view.ViewGroup
import com.evtetec.extensions.setGone
import hs.p_2

class EmptyDisplayAdBinder : DisplayAdBinder {
    override fun bind(viewGroup: ViewGroup): p_2<Any> {
        // Hides the slot so it takes no layout space, and there is nothing for unbind to undo.
        viewGroup.setGone()
        return p_2.i0()
    }

    override fun unbind() { }
}
