package com.evtetec.search.libsearch.entity.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import bottomsheet.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.FragmentEntitySortBinding
import io.reactivex.subjects.PublishSubject
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import resources.R
import app.entity.EntitySortItem
import app.sort2.SortItemView
import app.android.StringResources

/**
 * Shows a bottom sheet listing sort options read from its arguments and reports the user's choice
 * as events. onViewCreated adds one row per sort item, passing the initially selected item along.
 * Tapping a row emits ApplySort and dismisses the sheet, and every dismissal then emits Dismiss.
 * Callers subscribe through getSelectionEvents, which merges both streams. If the arguments or the
 * selected item are missing, no rows are added.
 */
class EntitySortBottomSheet : BaseBottomSheetFragment() {
    /**
     * A PublishSubject replays nothing, so a subscriber must be attached before the user taps or
     * the event is lost.
     */
    private val selectionSubject = PublishSubject.create<SortSheetEvent>()
    private val dismissSubject = PublishSubject.create<SortSheetEvent>()
    /**
     * Set only between onCreateView and onDestroyView. Keeping it null outside that window stops
     * destroyed views from being held.
     */
    private var binding: FragmentEntitySortBinding? = null

    override fun sheetSizeRes(): Int = R.dimen.entity_sort_sheet_size

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style must be set here, before onCreateDialog builds the dialog, or the theme
        // is not applied.
        setStyle(STYLE_NORMAL, R.style.EntitySortBottomSheetTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val sheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The shape is applied in the show listener so the sheet's container view can be found.
        sheet.setOnShowListener {
            applyBottomSheetInsets(sheet)
        }
        return sheet
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEntitySortBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for any dismissal, so after a tap the stream sees ApplySort followed by Dismiss.
        dismissSubject.onNext(SortSheetEvent.Dismiss)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        val args = arguments ?: return

        with(binding) {
            title.text = getString(args.getInt("ARGUMENT_FRAGMENT_ENTITY_SORT_TITLE"))
            // API 33 and later use the typed getParcelable overload, and older versions use the
            // untyped one. Without a selected item, the elvis return leaves the sheet with no
            // options.
            val initialSortItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("ARGUMENT_FRAGMENT_ENTITY_SORT_SELECTED_ITEM", EntitySortItem::class.java)
            } else {
                args.getParcelable<EntitySortItem>("ARGUMENT_FRAGMENT_ENTITY_SORT_SELECTED_ITEM")
            } ?: return

            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Rows are added in list order. A null list adds nothing.
                args.getParcelableArrayList("ARGUMENT_FRAGMENT_ENTITY_SORT_ITEMS", EntitySortItem::class.java)
            } else {
                args.getParcelableArrayList<EntitySortItem>("ARGUMENT_FRAGMENT_ENTITY_SORT_ITEMS")
            })?.forEach {
                addSortOption(it, initialSortItem)
            }
        }
    }

    /**
     * hide() exposes only an Observable, so callers cannot push their own events into the
     * subjects.
     */
    fun getSelectionEvents() = selectionSubject.mergeWith(dismissSubject).hide()

    private fun addSortOption(sortItem: EntitySortItem, initialSortItem: EntitySortItem) {
        val binding = binding ?: return

        val application = requireActivity().application
        val sortItemView = SortItemView(StringResources(application), LayoutInflater.from(requireContext()), binding.root)
        val sortItemViewViews = sortItemView.createView(sortItem, initialSortItem)

        binding.sortItemsContainer.addView(sortItemViewViews)

        sortItemViewViews.setOnClickListener {
            selectionSubject.onNext(SortSheetEvent.ApplySort(sortItem))
            // dismiss() leads to onDismiss, which adds the Dismiss event after this ApplySort.
            dismiss()
        }
    }

    // Rounds the top corners of the sheet
    private fun applyBottomSheetInsets(bottomSheetDialog: BottomSheetDialog) {
        // If the container view is not found, the sheet keeps its default background.
        val sheetInternal = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (sheetInternal != null) {
            val context = bottomSheetDialog.context
            val corner = context.resources.getDimension(R.dimen.bottom_sheet_corner_radius)
            // Corner family 0 is the rounded family. Only the top corners get the radius, and the
            // bottom corners stay square.
            val shape = ShapeAppearanceModel.builder()
                .setTopLeftCorner(0, corner)
                .setTopRightCorner(0, corner)
                .build()
            ViewCompat.setBackground(sheetInternal, MaterialShapeDrawable(shape))
        }
    }
}
