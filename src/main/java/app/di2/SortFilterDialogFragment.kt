/*
 * Bottom-sheet dialog that lists sort and filter cards and reports user choices through two
 * streams. Card taps from the injected CardAdapter are forwarded through a subject exposed as
 * events. Reset, apply and dismiss go through a relay exposed as actions. Callers push content
 * with setDecadeCount and setItems; the count should come first, because setItems reads it for the
 * apply button text. The view binding exists only between onViewCreated and onDestroyView, so
 * every later update checks it for null.
 */
package app.di2

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.AdaptersByClass
import app.android.StringResources
import app.content5.ContentItem
import app.resources2.R as DesignR
import com.evtetec.libissuearchive.sort.SortFilterDialogActions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxrelay2.PublishRelay
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import commerce.CommerceFragmentModule
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent
import pinwheel.PinwheelDataItem
import resourceids.R
import sortfilter.SpacingItemDecoration
import ui.binding2.DetailBinding
import ui.cards.CardAdapter

/**
 * Dialog view of sorting and filtering options.
 */
class SortFilterDialogFragment : CommerceFragmentModule(), HasAndroidInjector {

    @Inject
    lateinit var adapterDelegate: AdaptersByClass

    @Inject
    lateinit var pinwheelAdapter: CardAdapter

    @Inject
    lateinit var stringHelper: StringResources

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * hide() lets subscribers listen but not push values back into the subject.
     */
    val events: Observable<CardEvent>
        get() = eventSubject.hide()

    val actions: Observable<SortFilterDialogActions>
        get() = actionRelay.hide()

    private val eventSubject: PublishSubject<CardEvent> = PublishSubject.create()

    /**
     * A relay has no terminal events, so accept can be called any number of times over the
     * dialog's life.
     */
    private val actionRelay: PublishRelay<SortFilterDialogActions> = PublishRelay.create()

    private var binding: DetailBinding? = null

    /**
     * Last state given to setApplyEnabled; onViewCreated applies it to the reset label, so a state
     * set before the view exists is kept.
     */
    private var applyEnabled = false
    /**
     * Zero until setDecadeCount is called.
     */
    private var decadeCount: Int = 0
    private val dimenResId: Int = R.dimen.sort_filter_dialog_dimen
    override fun getDimenRes(): Int = dimenResId
    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit fields are set before onCreate
        // reads pinwheelAdapter.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        dismissDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Forward the adapter's card events to this dialog's subscribers
        pinwheelAdapter.observeCardEvents().subscribe(eventSubject)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Throws ClassCastException if the base class builds any dialog other than a
        // BottomSheetDialog.
        val bottomSheetDialog = dialog as BottomSheetDialog

        val behavior = bottomSheetDialog.behavior
        // A zero peek height with skipCollapsed moves the sheet only between expanded and hidden,
        // and fitToContents false makes expandedOffset the top of the expanded sheet.
        behavior.setPeekHeight(0)
        behavior.setHideable(true)
        behavior.setSkipCollapsed(true)
        behavior.setFitToContents(false)
        // 60dp in pixels; at density 2.0 the sheet stops 120px below the top.
        behavior.setExpandedOffset((60 * resources.displayMetrics.density).toInt())

        // Expanded state
        behavior.setState(3)

        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Hidden state; a cancelable dialog then cancels itself, and onCancel dismisses.
                if (newState == 5 && !isCancelable) {
                    dismissDialog()
                }
            }
        })

        // configureBottomSheet runs on every show and looks up the sheet container at that point.
        bottomSheetDialog.setOnShowListener { dialogInterface ->
            configureBottomSheet(bottomSheetDialog)
        }

        return bottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching, since the dialog adds the returned view itself.
        val view = inflater.inflate(R.layout.sort_filter_dialog, container, false)
        adapterDelegate.preInflate(view, listOf())

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clear binded view
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The local binding is stored in the field only at the end, after texts and listeners are
        // set.
        val binding = DetailBinding.bind(view)
        binding.caption.text = stringHelper.getString(R.string.sort_filter_title)
        binding.label.visibility = View.VISIBLE

        val recyclerView = binding.list
        recyclerView.adapter = pinwheelAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)

        // 16dp converted to pixels for the item decoration
        val density = recyclerView.resources.displayMetrics.density
        // For example, density 3.0 gives 48px.
        val padding = (16 * density).toInt()
        val decoration = SpacingItemDecoration(ContextCompat.getDrawable(recyclerView.context, R.drawable.list_divider), padding)
        recyclerView.addItemDecoration(decoration)

        // Adds 200dp of empty space below the last item; at density 2.0 that is 400px.
        val scrollPadding = (200 * recyclerView.resources.displayMetrics.density).toInt()
        recyclerView.setPadding(0, 0, 0, scrollPadding)

        // Restores the state from the last setItems call, or false if none came before the view.
        binding.label.setEnabled(applyEnabled)
        binding.label.setOnClickListener {
            actionRelay.accept(SortFilterDialogActions.RESET)
        }

        binding.actionButton.setOnClickListener {
            actionRelay.accept(SortFilterDialogActions.APPLY)
        }
        // Reads decadeCount at this moment; a later setDecadeCount alone does not change the text,
        // only setItems or a new view does.
        binding.actionButton.text = stringHelper.getFormattedString(R.string.apply_count, decadeCount)
        binding.actionButton.visibility = View.VISIBLE

        this.binding = binding
    }

    /**
     * Only stores the count; the button text follows on the next setItems or view creation.
     */
    fun setDecadeCount(count: Int) {
        decadeCount = count
    }

    fun setItems(items: List<PinwheelDataItem<ContentItem>>) {
        // The list is submitted even without a view, so the cards are ready when onViewCreated
        // attaches the adapter.
        pinwheelAdapter.submitList(items)

        binding?.actionButton?.text = stringHelper.getFormattedString(R.string.apply_count, decadeCount)

        // Enable the reset label if at least one item is selected
        val enable = items.any { item ->
            item.data?.let { data ->
                if (data is FilterOptionCardData) {
                    data.selected
                } else {
                    // Items of other types never count as selected, and neither do items with null
                    // data.
                    false
                }
            } ?: false
        }
        // Example: one selected FilterOptionCardData among five items gives true; five unselected
        // ones give false.
        setApplyEnabled(enable)
    }

    private fun setApplyEnabled(enabled: Boolean) {
        applyEnabled = enabled
        // With no view, only the field changes, and onViewCreated applies it later.
        binding?.label?.isEnabled = enabled
    }

    /**
     * Runs on cancel, and when the sheet of a dialog that cannot be cancelled is hidden. Without a
     * view it only emits.
     */
    private fun dismissDialog() {
        binding?.let { binding ->
            binding.label.visibility = View.GONE
            binding.actionButton.visibility = View.GONE
        }
        actionRelay.accept(SortFilterDialogActions.DISMISS)
    }

    private fun configureBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        // Looks up the Material sheet container by its library id; if it is absent, the default
        // background stays.
        val bottomSheetInternal: View? = bottomSheetDialog.findViewById(DesignR.id.design_bottom_sheet)
        bottomSheetInternal?.let { sheet ->
            val radius = bottomSheetDialog.context.resources.getDimension(R.dimen.sheet_corner_radius)
            // Only the top two corners take the radius, which getDimension returns in pixels; the
            // bottom corners stay square.
            val shapeAppearanceModel = ShapeAppearanceModel.builder().setTopLeftCorner(0, radius).setTopRightCorner(0, radius).build()
            ViewCompat.setBackground(sheet, MaterialShapeDrawable(shapeAppearanceModel))
        }
    }
}
