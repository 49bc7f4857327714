package com.evtetec.fennodex

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bradaro.model.IssuePageContentData
import base.BaseBottomSheetDialogFragment
import com.evtetec.extensions.submitListSafely
import com.evtetec.fennodex.enums.TableOfContentsEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxrelay2.PublishRelay
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.layout.binding.AppBarRecyclerLayoutBinding
import dagger.android.HasAndroidInjector
import ui.cards.CardAdapter
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Observable
import pinwheel.CardEvent
import pinwheel.PinwheelDataItem
import io.reactivex.subjects.PublishSubject
import kotlin.math.ceil
import cards.BindablePresenter
import cards.UniformSpacingDecoration
import javax.inject.Inject

/**
 * Main implementation of the table of contents.
 */
class FennoDexTableOfContentsFragment : BaseBottomSheetDialogFragment(), HasAndroidInjector {

    /** Factory to create views for each page displayed in the menu.  */
    @Inject
    lateinit var pageAdapter: BindablePresenter<IssuePageContentData>

    /** Adapter that stores the pages and renders them as rows.  */
    @Inject
    lateinit var pinwheelAdapter: CardAdapter

    /** Provider for the injected fragments.  */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /** Resource id supplied to the base fragment.  */
    override val layoutResId: Int = R.layout.content_nav

    /** Title to be displayed - see [title].  */
    private var title = ""

    /** Selected page number - see [selectedPage].  */
    private var selectedPage = 1

    /** List of [IssuePageContentData] representing the rows in the table of contents.  */
    private var pages: List<IssuePageContentData> = emptyList()

    /** Event stream exposed through [observeEvents].  */
    private val events: PublishRelay<TableOfContentsEvent> = PublishRelay.create()

    /** Stream of new page selections from the [CardAdapter].  */
    private val pageSelections: PublishSubject<CardEvent> = PublishSubject.create()

    /** @return [androidInjector].  */
    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    /** Creates the initial [BottomSheetDialog] which allows animation into position.  */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Setting the show listener below runs only after the sheet is showing, so its container
        // view can be found.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.behavior.setPeekHeight(0)
        bottomSheetDialog.behavior.setHideable(true)
        val callback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // DISMISS is also sent from onCancel and the menu button, so subscribers may
                // receive it more than once for one close.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    events.accept(TableOfContentsEvent.DISMISS)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        }
        bottomSheetDialog.behavior.addBottomSheetCallback(callback)
        // The sheet container is looked up once shown; if it is not found, the height is left
        // unchanged.
        bottomSheetDialog.setOnShowListener { di -> expandSheet(bottomSheetDialog, this, di) }
        return bottomSheetDialog
    }

    /** Injects the dependencies before attaching.  */
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the @Inject fields are set before onCreate reads
        // pinwheelAdapter.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /** Pipes [DialogInterface.cancel] to [events].  */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        events.accept(TableOfContentsEvent.DISMISS)
    }

    /** Interprets values from [getArguments].  */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenPaywall)
        // Card events are forwarded into pageSelections, so callers subscribe through
        // observePageSelections without reaching the adapter.
        pinwheelAdapter.observeCardEvents().subscribe(pageSelections)

        // With arguments present but no key, getInt yields 0; the default of 1 is kept only when
        // there are no arguments.
        selectedPage = arguments?.getInt("SELECTED_PAGE_TABLE_OF_CONTENTS") ?: selectedPage
        title = arguments?.getString("TITLE_TABLE_OF_CONTENTS") ?: ""

        // Arguments read here replace any values an earlier setContents call stored; missing
        // arguments or a missing list give an empty list.
        pages = arguments
            ?.run {
                // API 33 adds the typed getter; older releases only have the deprecated untyped
                // overload.
                val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelableArrayList("PAGES_TABLE_OF_CONTENTS", IssuePageContentData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getParcelableArrayList<IssuePageContentData>("PAGES_TABLE_OF_CONTENTS")
                }
                return@run list
            }?.toList() ?: emptyList()

        // The view does not exist yet, so only the adapter receives the rows here.
        refreshContent()
    }

    /** Inflates main layout.  */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.content_nav, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = AppBarRecyclerLayoutBinding.bind(view)
        binding.titleText.text = title

        val recyclerView = binding.recyclerView
        val columns = recyclerView.context.resources.getInteger(R.integer.viewer_paywall_column_span)
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, columns, GridLayoutManager.VERTICAL, false)
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(
            UniformSpacingDecoration(recyclerView.context, R.dimen.viewer_paywall_card_spacing)
        )
        recyclerView.adapter = pinwheelAdapter

        // Rows are submitted only after the width is known and padding is set, so the first bind
        // uses the final column widths.
        recyclerView.centerAfterLayout(columns) {
            pinwheelAdapter.submitListSafely(pages.wrap()) {
                // Scrolling waits for the next layout change because the submitted rows are not
                // laid out yet when the commit callback runs.
                recyclerView.addOnLayoutChangeListener(LayoutChangeScroller(recyclerView, this))
            }
        }

        binding.menuButton.setOnClickListener(this::dismissOnClick)
    }

    /**
     * @return [events].
     */
    fun observeEvents(): Observable<TableOfContentsEvent> {
        // hide() keeps callers from pushing events. Subscribers receive only events emitted after
        // they subscribe.
        return events.hide()
    }

    /**
     * @return [pageSelections].
     */
    fun observePageSelections(): Observable<CardEvent> {
        return pageSelections.hide()
    }

    /**
     * Sets the title and list of content rows to be shown.
     *
     * @param title Short title of the issue.
     * @param pages List of pages to be rendered as rows.
     * @param selectedPage Page represented by the first row.
     */
    fun setContents(
        title: String,
        pages: List<IssuePageContentData>,
        selectedPage: Int
    ) {
        // Safe before the view exists: the fields are kept and read again in onViewCreated.
        this.selectedPage = selectedPage
        this.title = title
        this.pages = pages
        refreshContent()
    }

    /**
     * Convenience method for setting the height to match parent
     *
     * @param view [View] to be change.
     */
    private fun matchParentHeight(view: View) {
        // Needs existing layout params, so the view must already be attached to a parent;
        // reassigning them requests a new layout.
        val layoutParams = view.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = layoutParams
    }

    /** Updates the title and low-level [PinwheelDataItem]s.  */
    private fun refreshContent() {
        // When the view is null, the title update is skipped; onViewCreated sets it later from the
        // stored field.
        view?.let { AppBarRecyclerLayoutBinding.bind(it).titleText.text = title }
        // setContents may run before injection, so submission is skipped until the adapter exists.
        if (this::pinwheelAdapter.isInitialized) {
            pinwheelAdapter.submitListSafely(pages.wrap()) {
                scrollToSelected()
            }
        }
    }

    /**
     * Moves the list to [selectedPage].
     */
    private fun scrollToSelected() {
        // Does nothing when there is no view.
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.scrollToPosition(selectedPage)
    }

    /**
     * Wraps [IssuePageContentData]s into instances of [PinwheelDataItem] for [pinwheelAdapter].
     *
     * @receiver List of [IssuePageContentData]s to be wrapped.
     * @return Corresponding list of [PinwheelDataItem]s.
     */
    private fun List<IssuePageContentData>.wrap(): List<PinwheelDataItem<IssuePageContentData>> {
        // Every row shares the same presenter instance.
        return map { content -> PinwheelDataItem(data = content, itemAdapter = pageAdapter) }
    }

    /** Runs [onLaidOut] after the first global layout in which the list has a width.  */
    private fun RecyclerView.centerAfterLayout(columns: Int, onLaidOut: () -> Unit) {
        // The listener removes itself after its first run with a nonzero width.
        viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutPaddingListener(this, columns, onLaidOut))
    }

    /**
     * Stretches the bottom sheet to the full height once the dialog is shown.
     *
     * @param dialog Current [BottomSheetDialog] instance which needs a position expansion.
     * @param tableOfContentsFragment Current [FennoDexTableOfContentsFragment] instance.
     * @param dialogInterface Dialog that was shown.
     */
    private fun expandSheet(
        dialog: BottomSheetDialog,
        tableOfContentsFragment: FennoDexTableOfContentsFragment,
        dialogInterface: DialogInterface
    ) {
        dialog.findViewById<View>(R.id.design_bottom_sheet)
            ?.let { tableOfContentsFragment.matchParentHeight(it) }
    }

    /**
     * Handler for the menu button's on-click callback.
     *
     * @param view Source [View] on which the click was made.
     */
    private fun dismissOnClick(view: View) {
        events.accept(TableOfContentsEvent.DISMISS)
    }

    /** Moves the list to the fragment's selected page once, after the next layout change.  */
    class LayoutChangeScroller(private val recyclerView: RecyclerView, private val fragment: FennoDexTableOfContentsFragment) : View.OnLayoutChangeListener {
        override fun onLayoutChange(view: View, l: Int, t: Int, r: Int, b: Int, oldL: Int, oldT: Int, oldR: Int, oldB: Int) {
            // Removed first so the scroll happens once and reads the latest selectedPage.
            view.removeOnLayoutChangeListener(this)
            recyclerView.scrollToPosition(fragment.selectedPage)
        }
    }

    /** Splits the width left over by the columns into side padding, then runs [onLaidOut] once.  */
    class GlobalLayoutPaddingListener(
        private val recyclerView: RecyclerView,
        private val columns: Int,
        private val onLaidOut: () -> Unit
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Width is 0 before the first measure; the listener stays registered until a real
            // width arrives.
            if (recyclerView.width != 0) {
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Leftover pixels make the content width divisible by columns. Example: width
                // 1000, padding 16 and 16, 3 columns gives 968 % 3 = 2, so 1 px is added on each
                // side. Zero columns throws.
                val remainder = (recyclerView.width - recyclerView.paddingStart - recyclerView.paddingEnd) % columns
                val start = remainder / 2
                // For an odd remainder the extra pixel goes to the end: remainder 1 gives start 0,
                // end 1.
                val end = ceil(remainder / 2.0).toInt()
                // Padding adds to the current values, so this must run only once; the removal
                // above ensures that.
                recyclerView.setPadding(
                    recyclerView.paddingStart + start,
                    recyclerView.paddingTop,
                    recyclerView.paddingEnd + end,
                    recyclerView.paddingBottom
                )
                // Runs after the padding is set, so the submitted rows lay out with the final
                // width.
                onLaidOut()
            }
        }
    }
}
