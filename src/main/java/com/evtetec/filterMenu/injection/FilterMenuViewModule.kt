/*
 * Creates the filter menu view and the date picker helper it uses. The view also receives the bus
 * streams, the adapter, string resources, the fragment manager and the saved-state registry.
 */
package com.evtetec.filterMenu.injection

import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry
import app.android.StringResources
import app.event.BackPressed
import app.event.Start
import com.evtetec.filterMenu.view.DatePickerDialogFragmentHelper
import com.evtetec.filterMenu.view.FilterMenuView
import com.evtetec.model.core.FilterOption2
import com.evtetec.pinwheel.v2.PinwheelAdapterV2
import com.evtetec.filterMenu.data.FilterMenuUiAction
import dagger.Module
import dagger.Provides
import filter.datepicker.FilterMenuFragment
import io.reactivex.Observable

@Suppress("unused")
@Module
class FilterMenuViewModule {

    /**
     * The helper gets the same FragmentManager that is passed on to FilterMenuView.
     */
    @Provides
    fun provideDatePickerDialogFragmentHelper(
        stringHelper: StringResources, fragmentManager: FragmentManager
    ): DatePickerDialogFragmentHelper {
        return DatePickerDialogFragmentHelper(stringHelper, fragmentManager)
    }

    /**
     * Arguments are positional, so their order must follow FilterMenuView's constructor. The Start
     * stream goes first as the dialog-cancelled relay, then the back-press stream.
     */
    @Provides
    fun provideFilterMenuView(
        dialogCancelledRelay: Observable<Start>,
        backPressedRelay: Observable<BackPressed>,
        pinwheelAdapter: PinwheelAdapterV2<FilterOption2, FilterMenuUiAction>,
        stringHelper: StringResources,
        datePickerDialogFragmentHelper: DatePickerDialogFragmentHelper,
        fragmentManager: FragmentManager,
        savedStateRegistry: SavedStateRegistry,
        exceptionHandler: (String, Throwable) -> Unit
    ): FilterMenuView {
        return FilterMenuView(dialogCancelledRelay, backPressedRelay, pinwheelAdapter, stringHelper, datePickerDialogFragmentHelper, fragmentManager, savedStateRegistry, {
            // Errors raised by the view are tagged with the fragment's class name, whereas the
            // view model tags its errors with its own class name.
            exceptionHandler(FilterMenuFragment::class.java.name, it)
        })
    }
}
