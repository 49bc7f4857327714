/*
 * Builds a full-screen issue overflow menu from a parcelable list of OverflowItem in the fragment
 * arguments, adding one row per item by type: text rows, a download row and switch rows, one of
 * which holds nested check boxes. Every user interaction becomes an IssueAction pushed through one
 * PublishSubject that callers read through actionEvents. Switch and check box states and the
 * download row's label and icon come from Rx streams on the injected repositories. All of those
 * subscriptions go into one CompositeDisposable that is disposed in onDestroy. The arguments also
 * supply the title, page, panel and issue id that are read when actions are built.
 */
package com.evtetec.fennodex

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import app.android.StringResources
import app.issue.PrintIssueRepository
import app.issueaction.IssueAction
import app.layout.binding.CheckBoxLayoutBinding
import app.layout.binding.DownloadItemBinding
import app.layout.binding.FragmentFennoDexOverflowBinding
import app.layout.binding.ImageTextLayoutBinding
import app.layout.binding.ImageTextSwitchLayoutBinding
import app.bradaro.model.DisplayCutoutsToggle as DisplayCutoutsToggleItem
import app.bradaro.model.IssueDetail as IssueDetailItem
import app.bradaro.model.OverflowItem
import app.bradaro.model.RemoveFromLibrary as RemoveFromLibraryItem
import app.bradaro.model.ReportIssue as ReportIssueItem
import app.bradaro.model.SaveToLibrary as SaveToLibraryItem
import app.bradaro.model.SharePanel as SharePanelItem
import app.bradaro.model.BradaRoToggle
import com.evtetec.extensions.getFloatResource
import com.evtetec.extensions.setAccessibilityHeading
import com.evtetec.extensions.setInvisible
import com.evtetec.extensions.setVisible
import com.evtetec.extensions.show
import com.evtetec.fennodex.data.FennoDexOverflowItemType
import com.evtetec.fennodex.overflow.IssueDownloadState
import com.evtetec.model.core.DownloadState
import com.google.android.material.checkbox.MaterialCheckBox

import dagger.android.support.AndroidSupportInjection

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import ui.prefs.OverflowMenuPreferences

/**
 * The injected fields are set in onAttach, so they can be used from onCreateView onward but not
 * before attach.
 */
class FennoDexOverflowFragment : DialogFragment() {

    @Inject
    lateinit var stringHelper: StringResources

    @Inject
    lateinit var printIssueDownloadService: PrintIssueRepository

    @Inject
    lateinit var overflowMenuPreferenceRepository: OverflowMenuPreferences

    /**
     * The download streams use this scheduler for both subscribeOn and observeOn, so their UI
     * updates run on the main thread.
     */
    private val scheduler: Scheduler = AndroidSchedulers.mainThread()

    /**
     * Holds every subscription made while rows are built, so all of them end together in
     * onDestroy.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    private lateinit var fragmentBinding: FragmentFennoDexOverflowBinding

    /**
     * Because this is a PublishSubject, only subscribers already attached to actionEvents receive
     * an event, and anything emitted before they subscribe is lost.
     */
    private val actionSubject: PublishSubject<IssueAction> = PublishSubject.create()

    /**
     * Holds the last value from either download stream and is null until the first one arrives.
     * The download row's click handler reads it.
     */
    private var downloadState: DownloadState? = null

    /**
     * hide() stops callers from casting back to the subject and pushing their own events.
     */
    val actionEvents: Observable<IssueAction> get() = actionSubject.hide()
    override fun getTheme(): Int = FennoDexThemes.overflowDialog

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the fields are filled before any view setup.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Dismissing by back press or an outside tap emits Refresh and no other action.
        actionSubject.onNext(IssueAction.Refresh)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root is not attached here, because the dialog attaches the returned view itself.
        fragmentBinding = FragmentFennoDexOverflowBinding.inflate(inflater, container, false)
        return fragmentBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }
    override fun onStart() {
        super.onStart()
        // The window only exists once the dialog is shown, so the size is set in onStart. If there
        // is no dialog, nothing happens.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHeader()
        // Rows are appended to itemContainer in list order, below the header.
        populateItems()
    }

    private fun dispatchItemClick(item: OverflowItem) {
        // On a String? receiver, toString() yields the text "null" when the argument is missing,
        // while IssueId below uses orEmpty and falls back to "".
        val title = arguments?.getString("FennoDexOverflowTitle").toString()
        val pageNumber = arguments?.getString("PageNumber").toString()
        val panelNumber = arguments?.getString("PanelNumber").toString()

        // Any item type not listed here maps to no specific action but still triggers the Refresh
        // below.
        val action = when (item) {
            is ReportIssueItem -> IssueAction.ReportIssue(title, pageNumber, panelNumber)
            is SharePanelItem -> IssueAction.Retry
            is IssueDetailItem -> IssueAction.IssueDetails(arguments?.getString("IssueId").orEmpty())
            is RemoveFromLibraryItem -> IssueAction.RemoveBookmark(arguments?.getString("IssueId").orEmpty())
            is SaveToLibraryItem -> IssueAction.AddBookmark(arguments?.getString("IssueId").orEmpty())
            else -> null
        }
        // Every text row click emits Refresh first, then the mapped action if there is one.
        actionSubject.onNext(IssueAction.Refresh)
        action?.let { actionSubject.onNext(it) }
    }

    private fun applyEnabledAlpha(target: View, isEnabled: Boolean) {
        // Disabled rows are dimmed with the alpha from FennoDexDimens.disabledAlpha; enabled
        // rows are fully opaque.
        val alpha = if (isEnabled) 1f else target.context.getFloatResource(FennoDexDimens.disabledAlpha)
        target.alpha = alpha
    }

    // Shows or hides each nested option group and binds the check boxes it holds.
    private fun lookAndUpdateCheckBoxes(container: LinearLayout, isBradaRoOn: Boolean) {
        (0 until container.childCount).asSequence()
            .map(container::getChildAt)
            .filterIsInstance<LinearLayout>()
            .flatMap { linearLayout ->
                val childViews = (0 until linearLayout.childCount).map { linearLayout.getChildAt(it) }
                // Only nested layouts that hold at least one check box are shown or hidden. Nested
                // layouts without a check box keep their visibility.
                val checkBoxes = childViews.filterIsInstance<MaterialCheckBox>()
                if (checkBoxes.isNotEmpty()) {
                    linearLayout.visibility = if (isBradaRoOn) View.VISIBLE else View.GONE
                }
                // Every call subscribes again to getFullPage for each box found and replaces that
                // box's listener. This runs on each getBradaRo emission and on each switch change.
                checkBoxes.asSequence()
            }
            .forEach { checkbox ->
                bindFullPageCheckBox(
                    checkBox = checkbox,
                    optionId = checkbox.id
                )
            }
    }

    private fun observeDownloadStatus(
        binding: DownloadItemBinding,
        issueId: String,
    ) {
        // Both streams feed updateDownloadState, so the row shows whichever state arrived last.
        printIssueDownloadService.getDownloadState(issueId)
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .subscribe {
                updateDownloadState(binding, it)
            }
            .addTo(disposables)

        printIssueDownloadService.observeDownloadState(issueId)
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .subscribe {
                updateDownloadState(binding, it)
            }
            .addTo(disposables)
    }

    private fun addSimpleItem(item: DisplayCutoutsToggleItem) {
        val binding = ImageTextSwitchLayoutBinding.inflate(layoutInflater, fragmentBinding.root, false)
        binding.switchMaterial.id = FennoDexMenuIds.displayCutoutsSwitch
        binding.switchMaterial.contentDescription = getString(item.titleId)
        binding.textView.text = getString(item.titleId)
        binding.imageView.setImageResource(item.iconId)
        applyEnabledAlpha(binding.root, item.isEnabled)
        binding.root.isEnabled = item.isEnabled
        fragmentBinding.itemContainer.addView(binding.root)
        // Binding happens after the row is added. The row's alpha and enabled flag are set on the
        // root only.
        bindDisplayCutoutsToggle(binding)
    }

    private fun addDownloadItem(item: OverflowItem) {
        val binding = DownloadItemBinding.inflate(layoutInflater, fragmentBinding.root, false)
        binding.textView.text = getString(item.titleId)
        binding.downloadIcon.setImageResource(item.iconId)
        applyEnabledAlpha(binding.root, item.isEnabled)
        binding.root.isEnabled = item.isEnabled

        fragmentBinding.itemContainer.addView(binding.root)

        // During onViewCreated this is already the UI thread, so runOnUiThread runs the block at
        // once. If there is no activity, the row gets no listener and no subscriptions.
        activity?.runOnUiThread {
            setupDownloadItem(binding, binding.root)
        }
    }

    private fun setIconResource(view: ImageView, iconResId: Int) {
        // The icon is made visible first because null and QUEUED states leave it invisible.
        view.show()
        view.setImageDrawable(
            ContextCompat.getDrawable(view.context, iconResId)
        )
    }

    private fun setupHeader() {
        fragmentBinding.header.apply {
            // A missing title argument leaves the header text empty.
            headerTitle.text = arguments?.getString("FennoDexOverflowTitle")
            headerTitle.setAccessibilityHeading()
            // A header click emits only Refresh.
            clickArea.setOnClickListener { actionSubject.onNext(IssueAction.Refresh) }
        }
    }

    private fun populateItems() {
        arguments?.let { bundle ->
            val items = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelableArrayList("FennoDexOverflowList", OverflowItem::class.java)
            } else {
                bundle.getParcelableArrayList<OverflowItem>("FennoDexOverflowList")
            }

            // With no list or no arguments, no rows are added. Item types other than the three
            // handled are skipped.
            items?.forEach { item ->
                when (item.type) {
                    // TOGGLE_SELECT items that are neither DisplayCutoutsToggleItem nor
                    // BradaRoToggle add nothing.
                    FennoDexOverflowItemType.TOGGLE_SELECT -> addItemByType(item)
                    FennoDexOverflowItemType.TEXT_SELECT -> addTextItem(item)
                    FennoDexOverflowItemType.DOWNLOAD_SELECT -> addDownloadItem(item)
                    else -> Unit
                }
            }
        }
    }

    private fun addBradaRoItem(item: BradaRoToggle) {
        // A vertical wrapper holds the switch row above its check boxes, so hiding the boxes
        // leaves the switch visible.
        val container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }

        val binding = ImageTextSwitchLayoutBinding.inflate(
            layoutInflater,
            fragmentBinding.root,
            false
        )

        binding.switchMaterial.id = FennoDexMenuIds.bradaRoSwitch
        binding.switchMaterial.contentDescription = getString(item.titleId)
        binding.textView.text = getString(item.titleId)
        binding.imageView.setImageResource(item.iconId)
        applyEnabledAlpha(binding.root, item.isEnabled)
        binding.root.isEnabled = item.isEnabled

        container.addView(binding.root)
        // The boxes are added before bindBradaRoToggle subscribes, so the first getBradaRo value
        // can find them.
        addPanelCheckBoxes(item, container)
        fragmentBinding.itemContainer.addView(container)

        bindBradaRoToggle(binding, container)
    }

    private fun addTextItem(item: OverflowItem) {
        val binding = ImageTextLayoutBinding.inflate(layoutInflater, fragmentBinding.root, false)
        val string = getString(item.titleId)
        binding.textView.text = string
        binding.textView.contentDescription =
            stringHelper.getFormattedString(FennoDexStrings.overflowItemDescription, string)
        binding.imageView.setImageResource(item.iconId)
        applyEnabledAlpha(binding.root, item.isEnabled)
        binding.root.isEnabled = item.isEnabled

        fragmentBinding.itemContainer.addView(binding.root)
        binding.root.setOnClickListener { dispatchItemClick(item) }
    }

    private fun addItemByType(item: OverflowItem) {
        // Only these two subclasses create a row. Other TOGGLE_SELECT items add nothing.
        if (item is DisplayCutoutsToggleItem) {
            addSimpleItem(item)
        } else if (item is BradaRoToggle) {
            addBradaRoItem(item)
        }
    }

    private fun bindDisplayCutoutsToggle(binding: ImageTextSwitchLayoutBinding) {
        // No scheduler is applied here, so the switch updates on whatever thread getDisplayCutouts
        // emits from.
        overflowMenuPreferenceRepository.getDisplayCutouts()
            .subscribe { isOn -> binding.switchMaterial.isChecked = isOn }
            .addTo(disposables)

        // Setting isChecked in code also fires this listener, so later preference emissions that
        // change the switch emit Cancel as well. The first value, if delivered synchronously,
        // arrives before the listener exists.
        binding.switchMaterial.setOnCheckedChangeListener { _, _ ->
            actionSubject.onNext(IssueAction.Cancel)
        }
    }

    private fun setupDownloadItem(binding: DownloadItemBinding, root: View) {
        // A missing IssueId argument becomes an empty string.
        val issueId = arguments?.getString("IssueId").orEmpty()
        observeDownloadStatus(binding, issueId)

        root.setOnClickListener {
            // An active state wins, then COMPLETE_SUCCESS. Any other state, including null before
            // the first emission, maps to NOT_DOWNLOADED.
            val state = if (downloadState?.active == true) {
                IssueDownloadState.DOWNLOAD_IN_PROGRESS
            } else if (downloadState == DownloadState.COMPLETE_SUCCESS) {
                IssueDownloadState.DOWNLOADED
            } else {
                IssueDownloadState.NOT_DOWNLOADED
            }

            actionSubject.onNext(IssueAction.Refresh)
            actionSubject.onNext(IssueAction.DownloadIssueEvent(issueId, state))
        }
    }

    private fun updateDownloadState(binding: DownloadItemBinding, downloadState: DownloadState?) {
        // The state is stored so the click handler can pick the matching IssueDownloadState.
        this.downloadState = downloadState

        binding.textView.setText(
            when (downloadState) {
                // QUEUED and INCOMPLETE_EXECUTING share the in-progress label. null,
                // INCOMPLETE_PAUSED and any other state show the generic download label.
                DownloadState.INCOMPLETE_EXECUTING,
                DownloadState.QUEUED,
                    -> FennoDexStrings.downloadInProgress

                DownloadState.COMPLETE_SUCCESS -> FennoDexStrings.downloadComplete
                DownloadState.COMPLETE_ERROR -> FennoDexStrings.downloadError
                else -> FennoDexStrings.downloadIssue
            }
        )

        // The progress bar shows only while the state is active. null counts as inactive.
        binding.downloadProgressBar.setVisible(downloadState?.active == true)

        with(binding.downloadIcon) {
            when (downloadState) {
                // INVISIBLE keeps the icon's space in the layout. States that match no branch
                // leave the previous icon in place.
                null, DownloadState.QUEUED -> setInvisible()
                DownloadState.INCOMPLETE_EXECUTING -> setIconResource(this, FennoDexIcons.downloadInProgressIcon)
                DownloadState.INCOMPLETE_PAUSED -> setIconResource(this, FennoDexIcons.downloadPausedIcon)
                DownloadState.COMPLETE_SUCCESS -> {
                    setIconResource(this, FennoDexIcons.downloadCompleteIcon)
                }

                DownloadState.COMPLETE_ERROR -> setIconResource(this, FennoDexIcons.downloadErrorIcon)
                else -> Unit
            }
        }
    }

    private fun bindFullPageCheckBox(checkBox: MaterialCheckBox, optionId: Int) {
        // The check box's view id is used as the option key, matching the optionId assigned in
        // addPanelCheckBoxes.
        overflowMenuPreferenceRepository.getFullPage(optionId)
            .subscribe { isChecked -> checkBox.isChecked = isChecked }
            .addTo(disposables)

        // Programmatic isChecked changes from later getFullPage emissions also fire this listener
        // and emit the toggle action.
        checkBox.setOnCheckedChangeListener { _, _ ->
            actionSubject.onNext(IssueAction.ToggleBradaRoReadFullPage(optionId))
        }
    }

    private fun addPanelCheckBoxes(item: BradaRoToggle, container: LinearLayout) {
        item.options.forEach {
            val binding = CheckBoxLayoutBinding.inflate(layoutInflater, fragmentBinding.root, false)
            binding.checkBox.apply {
                text = getString(it.titleId)
                // The view id doubles as the option key that lookAndUpdateCheckBoxes reads back,
                // so each option needs its own id.
                id = it.optionId
            }
            container.addView(binding.root)
        }
    }

    /** Subscribes to the smart panel option and binds it to the smart panel toggle */
    private fun bindBradaRoToggle(
        binding: ImageTextSwitchLayoutBinding,
        container: LinearLayout,
    ) {
        overflowMenuPreferenceRepository.getBradaRo()
            .subscribe { isOn ->
                binding.switchMaterial.isChecked = isOn
                // Each emission updates the switch and then shows or hides the option boxes to
                // match it.
                lookAndUpdateCheckBoxes(container, isOn)
            }
            .addTo(disposables)

        // The listener is attached after subscribing, so a first value delivered synchronously by
        // getBradaRo does not emit Dismiss.
        binding.switchMaterial.setOnCheckedChangeListener { _, isOn ->
            lookAndUpdateCheckBoxes(container, isOn)
            // Dismiss is emitted after the boxes are updated. It also fires when a later
            // getBradaRo emission flips the switch in code.
            actionSubject.onNext(IssueAction.Dismiss)
        }
    }
}
