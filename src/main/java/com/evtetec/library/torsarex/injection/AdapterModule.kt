/*
 * Builds the adapter registry for the library list and an empty pre-inflation setup.
 * createAdapterDelegate wraps seven item adapters in one AdaptersByClass, and the same image
 * loader goes to the three library item adapters that take one.
 */
package com.evtetec.library.torsarex.injection

import app.adapters.AdaptersByClass
import app.ui.cards.CheckboxCardDelegate
import app.ui.recyclerdecor.PreInflation
import com.evtetec.library.torsarex.view.pinwheel.adapter.ActionButtonAdapter
import com.evtetec.library.torsarex.view.pinwheel.adapter.CheckableItemAdapter
import com.evtetec.library.torsarex.view.pinwheel.adapter.EnabledItemAdapter
import com.evtetec.library.torsarex.view.pinwheel.adapter.LibraryIssueItemAdapter
import com.evtetec.library.torsarex.view.pinwheel.adapter.LibraryMediaItemAdapter
import com.evtetec.library.torsarex.view.pinwheel.adapter.LibraryParentItemAdapter
import imageloading.ImageLoadingDelegate

class AdapterModule {

    fun createAdapterDelegate(
        imageLoader: ImageLoadingDelegate
    ): AdaptersByClass {
        return AdaptersByClass(
            listOf(
                LibraryIssueItemAdapter(imageLoader),
                LibraryMediaItemAdapter(imageLoader),
                LibraryParentItemAdapter(imageLoader),
                EnabledItemAdapter(),
                CheckboxCardDelegate(),
                CheckableItemAdapter(),
                ActionButtonAdapter()
            )
        )
    }

    fun createPreInflateViews(): PreInflation {
        // No adapter gets views inflated ahead of time here, unlike the per-adapter counts in
        // PinwheelModule.
        return PreInflation(emptyList())
    }
}
