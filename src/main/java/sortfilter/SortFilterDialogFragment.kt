/*
 * Shows sort options as a list inside a bottom sheet with rounded top corners. It exposes two Rx
 * streams to its caller: card events forwarded from the injected card adapter, and dialog actions,
 * of which only DISMISS is emitted here. Injection runs in onAttach, and onCreate then connects
 * the adapter's events. onCreateView inflates the layout, and onViewCreated sets the title, list
 * and divider. Items arrive separately through submitItems and go straight to the adapter.
 */
package sortfilter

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
import com.evtetec.libissuearchive.sort.SortFilterDialogActions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.jakewharton.rxrelay2.PublishRelay
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import app.adapters.AdaptersByClass
import app.android.StringResources
import app.resources2.R
import base.BaseBottomSheetDialogFragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import pinwheel.CardEvent
import pinwheel.PinwheelDataItem
import resourceids.ResourceIdBlockA
import resourceids.ResourceIdBlockB
import resourceids.ResourceIdBlockE
import resourceids.ResourceIdBlockH
import ui.binding2.DetailBinding
import ui.cards.CardAdapter
import app.content5.ContentItem

/**
 * A bottom sheet dialog fragment that lists sort options.
 */
class SortFilterDialogFragment : BaseBottomSheetDialogFragment(), HasAndroidInjector {

    /**
     * Pre-inflates item views against the root in onCreateView.
     */
    @Inject
    lateinit var adapterDelegate: AdaptersByClass
    /**
     * Backs the list, and its card events are forwarded through cardEventSubject.
     */
    @Inject
    lateinit var pinwheelAdapter: CardAdapter
    @Inject
    lateinit var stringHelper: StringResources
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * A relay only accepts values and never completes or errors, so actionStream stays open.
     * Subscribers receive only actions emitted after they subscribe.
     */
    private val actionRelay: PublishRelay<SortFilterDialogActions> = PublishRelay.create()
    /**
     * Subscribed to the adapter's event stream in onCreate. Any event emitted before a caller
     * subscribes to cardEventStream is dropped.
     */
    private val cardEventSubject: PublishSubject<CardEvent> = PublishSubject.create()

    override val themeResId = ResourceIdBlockA.TransparentBottomSheetDialogTheme

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun onAttach(context: Context) {
        // Members are injected before the rest of attach runs, so pinwheelAdapter is set by the
        // time onCreate subscribes to it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        // Cancelling the dialog, for example by back press or an outside tap, emits DISMISS to
        // actionStream subscribers.
        actionRelay.accept(SortFilterDialogActions.DISMISS)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // hook into pinwheel card events
        pinwheelAdapter.observeCardEvents().subscribe(cardEventSubject)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Report a dismissal once the sheet is hidden, unless the dialog cancels itself
                // and onCancel reports it.
                if (newState == BottomSheetBehavior.STATE_HIDDEN && !isCancelable) {
                    actionRelay.accept(SortFilterDialogActions.DISMISS)
                }
            }
        })

        // Corners are applied when the dialog shows, because that is when the sheet container is
        // looked up. If no container is found, the default background stays.
        dialog.setOnShowListener {
            dialog.setBottomSheetCorners()
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Create view, but don't populate views yet.
        val root = inflater.inflate(ResourceIdBlockE.sort_filter_dialog, container, false)

        // An empty list is passed because rows are supplied later through submitItems.
        adapterDelegate.preInflate(root, emptyList())

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = DetailBinding.bind(view)

        with(binding) {
            caption.text = stringHelper.getString(ResourceIdBlockH.sort_dialog_title)

            label.visibility = View.GONE
            list.apply {

                adapter = pinwheelAdapter
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

                // Set up recycler view divider.
                val linePaddingInDp = 16.0f
                // The 16dp inset is scaled to pixels and truncated. For example, a density of 2.0
                // gives 32 and a density of 1.5 gives 24.
                val linePaddingInPixels =
                    (linePaddingInDp * resources.displayMetrics.density).toInt()


                // getDrawable may return null. SpacingItemDecoration then draws no divider but
                // still applies the spacing above and below each row.
                addItemDecoration(
                    SpacingItemDecoration(
                        ContextCompat.getDrawable(context, ResourceIdBlockB.list_divider),
                        linePaddingInPixels
                    )
                )
            }

            // Hide the button where it is.
            actionButton.visibility = View.GONE
        }
    }

    /**
     * The list is forwarded to the injected adapter, which was set at attach, not to a view.
     */
    fun submitItems(data: List<PinwheelDataItem<ContentItem>>) {
        pinwheelAdapter.submitList(data)
    }

    /**
     * Only the two top corners are rounded, and the bottom corners stay square.
     */
    private fun BottomSheetDialog.setBottomSheetCorners() {
        val sheet = findViewById<View>(R.id.bottom_sheet)

        if (sheet != null) {
            // getDimension returns the radius in pixels.
            val cornerRadius = context.resources.getDimension(ResourceIdBlockA.radius_drawer_corner_dialog)
            val model = ShapeAppearanceModel.builder()
                .setTopLeftCorner(CornerFamily.ROUNDED,cornerRadius)
                .setTopRightCorner(CornerFamily.ROUNDED,cornerRadius)
                .build()

            ViewCompat.setBackground(sheet, MaterialShapeDrawable(model))
        }
    }

    // Stream of additional Pinwheel-specific events related to items
    // in this.view
    val cardEventStream: Observable<CardEvent> get() = cardEventSubject.hide()

    // Stream of dialog actions.
    val actionStream: Observable<SortFilterDialogActions> get() = actionRelay.hide()
}
