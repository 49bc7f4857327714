/*
 * Renders a magazine feed screen and turns user input into feed actions. Scroll positions, list
 * taps, lead-card taps, retry clicks and entitlement or identity changes are each mapped to a
 * MagazineFeedViewAction and returned together from intentSources. render switches on the state's
 * status to fill the recycler view, the lead card and the empty or progress views. For
 * downloadable lead cards, downloadStateInfo picks an icon, a tap type and a label, and
 * DownloadAwareCardData carries them inside the card. A delete tap opens a bottom sheet. onStart
 * finds that sheet again by the same tag string and binds its actions.
 */
package com.evtetec.magazinefeed.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import cardmodel.CardData
import com.evtetec.extensions.hide
import com.evtetec.extensions.invisible
import com.evtetec.extensions.show
import com.evtetec.magazinefeed.databinding.FragmentMagazineFeedBinding
import com.evtetec.magazinefeed.viewmodel.model.DownloadState
import com.evtetec.magazinefeed.viewmodel.model.MagazineFeedViewStateStatus
import com.evtetec.mvi.view.BaseMviView
import com.evtetec.widget.error.ErrorView
import com.solrotix.application.pinwheel.model.MagazineTapData
import com.solrotix.application.pinwheel.model.MagazineTapType
import androidx.savedstate.SavedStateRegistry
import decoration.SpacingItemDecoration
import entitlement.EntitlementRepository
import feedaction.MagazineFeedViewAction
import feedaction.magazineFeedStateHandler
import feedstate.MagazineFeedViewState
import helper.ColorHelper
import helper.StringHelper
import io.reactivex.Observable
import leadcard.CardItem
import leadcard.DividerItem
import leadcard.DownloadStyle
import leadcard.LeadCardData
import leadcard.MagazineCoverLeadCardData
import magazineui.DownloadColors
import magazineui.DownloadIcons
import magazineui.DownloadStrings
import magazineui.MagazineFeedBottomSheetFragment
import com.evtetec.identity.oneid.OneIdRepository
import pinwheeladapter.PinwheelPagedAdapter
import pinwheel.PinwheelDataItem
import pinwheeldata.PinwheelEvent
import scroll.ScrollState

/**
 * The paged adapter, fragment manager and repositories are all injected. The view holds no mutable
 * fields of its own, so list contents and scroll position come back only through the rendered
 * state.
 */
class MagazineFeedView(
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit,
    private val pinwheelPagedAdapter: PinwheelPagedAdapter,
    private val scrollStateRelay: Observable<ScrollState>,
    private val fragmentManager: FragmentManager,
    private val stringHelper: StringHelper,
    private val colorHelper: ColorHelper,
    private val entitlementRepository: EntitlementRepository<*>,
    private val oneIdRepository: OneIdRepository
) : BaseMviView<FragmentMagazineFeedBinding, MagazineFeedViewAction, MagazineFeedViewState>(
    savedStateRegistry,
    magazineFeedStateHandler(),
    exceptionHandler
) {

    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMagazineFeedBinding =
        FragmentMagazineFeedBinding::inflate

    /**
     * A bottom sheet still held by the fragment manager, such as one restored after recreation,
     * has its actions bound again here. When no sheet is shown, the null result skips the call.
     */
    override fun onStart() {
        super.onStart()
        findBottomSheetFragment()?.attachBottomSheetEvents()
    }

    /**
     * Five observables go to the base view. Each scroll event captures the layout manager's saved
     * state at that moment, so the latest ScrollPosition action holds what REINITIALIZE later
     * restores.
     */
    override fun intentSources() = listOf(
        scrollStateRelay.map { it.mapScrollPosition() },
        observeAdapterItemClicks(),
        observeLeadCardTaps(),
        binding.emptyState.retryClicks().map { it.mapRetryClick() },
        // Emit a retry whenever entitlements or identity change, skipping the first combined value.
        Observable.combineLatest(
                entitlementRepository.entitlementChanges().distinctUntilChanged(),
                oneIdRepository.identityStateChanges()
            ) { _, _ -> Unit }
            .skip(1)
            .map { it.mapIdentityUnit() }
    )

    /**
     * Each status updates only part of the screen. LOAD only replaces the list, EMPTY changes
     * nothing, and only INITIALIZE and REINITIALIZE rebuild the recycler setup and lead card.
     */
    override fun render(viewState: MagazineFeedViewState, savedViewState: Bundle?) {
        when(viewState.status) {
            MagazineFeedViewStateStatus.INITIALIZE -> renderInitialState(viewState)

            MagazineFeedViewStateStatus.ERROR -> showEmptyState()
            MagazineFeedViewStateStatus.REINITIALIZE -> {
                renderInitialState(viewState)
                // Restoring must come after renderInitialState, because that call installs a fresh
                // LinearLayoutManager. State given to the old manager would be lost with it.
                viewState.scrollState?.let {
                    binding.magazineFeedRecyclerView.layoutManager?.onRestoreInstanceState(it)
                }
            }

            MagazineFeedViewStateStatus.LOAD -> submitItems(viewState.items)
            MagazineFeedViewStateStatus.LOADING -> {
                // The progress bar only appears over a visible empty state. While the list is
                // showing, loading adds no indicator here.
                if (binding.emptyState.isShown) {
                    showEmptyProgressBar()
                }
            }
            MagazineFeedViewStateStatus.EMPTY -> Unit
            MagazineFeedViewStateStatus.DOWNLOAD -> bindLeadCard(viewState)
        }
    }

    private fun renderInitialState(viewState: MagazineFeedViewState) {
        // The empty state is shown only when neither the new state nor the adapter holds any items.
        if (viewState.items.isEmpty() && pinwheelPagedAdapter.items.isEmpty()) {
            showEmptyState()
        } else {
            showRecyclerView()
        }

        bindLeadCard(viewState)
        binding.magazineFeedRecyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = pinwheelPagedAdapter
            addItemDecoration(SpacingItemDecoration(VERTICAL_SPACING))
        }
        // Lead card items are left out of the list because bindLeadCard shows the lead card in its
        // own view above it.
        submitItems(viewState.items.filter { it.data !is LeadCardData })
    }

    /**
     * Any entitlement or identity change is sent as the same RetryClicked action as the retry
     * button.
     */
    private fun Unit.mapIdentityUnit() = MagazineFeedViewAction.RetryClicked

    /**
     * The saved state is null when the recycler view has no layout manager.
     */
    private fun ScrollState.mapScrollPosition() = MagazineFeedViewAction.ScrollPosition(
        binding.magazineFeedRecyclerView.layoutManager?.onSaveInstanceState()
    )

    private fun ErrorView.Retry.mapRetryClick() = MagazineFeedViewAction.RetryClicked

    private fun observeLeadCardTaps(): Observable<MagazineFeedViewAction> =
        binding.magazineLeadCardView.events()
            .map { it.mapLeadCardEvent() }

    /**
     * The safe cast gives null for events other than ItemTap. Those reach the final branch and
     * become ItemClicked with a null id.
     */
    private fun PinwheelEvent.mapLeadCardEvent(): MagazineFeedViewAction {
        return when(val tapData = (this as? PinwheelEvent.ItemTap)?.data as MagazineTapData?) {
            is MagazineTapData -> {
                when(tapData.tapType) {
                    MagazineTapType.DOWNLOAD -> MagazineFeedViewAction.DownloadClicked(tapData.cardData.id)
                    MagazineTapType.DELETE_DOWNLOAD -> {
                        // A delete tap emits no action of its own. The choice is left to the
                        // bottom sheet, whose actions arrive through attachBottomSheetEvents.
                        openBottomSheet(tapData.cardData.id, tapData.cardData.headline)
                        MagazineFeedViewAction.NoAction
                    }
                    MagazineTapType.STOP_DOWNLOAD -> MagazineFeedViewAction.StopDownload(tapData.cardData.id)
                    MagazineTapType.HERO_ACTION_BUTTON -> MagazineFeedViewAction.OpenIssue(tapData.cardData as CardData)
                    MagazineTapType.NO_ACTION -> MagazineFeedViewAction.NoAction
                    else -> MagazineFeedViewAction.ItemClicked(tapData.cardData.id)
                }
            }
            else -> MagazineFeedViewAction.ItemClicked(tapData?.cardData?.id)
        }
    }

    /**
     * Only ItemTap events from the adapter become actions; other event kinds are dropped.
     */
    private fun observeAdapterItemClicks() = pinwheelPagedAdapter
        .itemEvents()
        .ofType(PinwheelEvent.ItemTap::class.java)
        .map { it.mapAdapterItemClick() }

    /**
     * Branches are tested top to bottom, so data matching more than one type gets the first match.
     * Anything unmatched is cast to CardData and reported as a plain card click.
     */
    private fun PinwheelEvent.ItemTap.mapAdapterItemClick(): MagazineFeedViewAction =
        when (val pinwheelCardData = data) {
            is LeadCardData -> {
                pinwheelCardData.leadCardAction()
            }
            is DividerItem -> MagazineFeedViewAction.Divider
            is CardItem -> MagazineFeedViewAction.OpenIssue(pinwheelCardData as CardData)
            else -> MagazineFeedViewAction.CardClicked(pinwheelCardData as CardData)
        }

    /**
     * Only the exact type "issue" opens the issue. For example, a lead card with type "article"
     * yields CardClicked.
     */
    private fun LeadCardData.leadCardAction(): MagazineFeedViewAction =
        if(type == "issue") {
            MagazineFeedViewAction.OpenIssue(this)
        } else {
            MagazineFeedViewAction.CardClicked(this)
        }

    /**
     * showEmptyState and showRecyclerView are mirror images. Each shows one of the empty state and
     * the list, and both hide the progress bar.
     */
    private fun showEmptyState() {
        binding.emptyState.show()
        hideEmptyProgressBar()
        binding.magazineFeedRecyclerView.hide()
    }

    private fun showEmptyProgressBar() {
        binding.magazineEmptyProgressBar.show()
    }

    private fun hideEmptyProgressBar() {
        binding.magazineEmptyProgressBar.invisible()
    }

    private fun showRecyclerView() {
        binding.emptyState.hide()
        hideEmptyProgressBar()
        binding.magazineFeedRecyclerView.show()
    }

    /**
     * A null lead card leaves the lead card view and toolbar title as they were. Download
     * decoration applies only when the state is downloadable and the card data is
     * MagazineCoverLeadCardData.
     */
    private fun bindLeadCard(viewState: MagazineFeedViewState) {
        viewState.leadCard?.let { leadCard ->
            val leadCardItem = if (viewState.isDownloadable) {
                val stateInfo = downloadStateInfo(viewState.downloadState)
                // The progress bar shows both while downloading and while deleting.
                val showProgressBar = isDownloadInProgress(viewState.downloadState)
                val downloadTextColor =
                    if (viewState.downloadState == DownloadState.ERROR) {
                        colorHelper.getColor(DownloadColors.ERROR)
                    } else {
                        colorHelper.getColor(DownloadColors.NORMAL)
                    }
                leadCard.withDownloadState(
                    stateInfo,
                    showProgressBar,
                    downloadTextColor
                )
            } else {
                leadCard
            }
            binding.magazineLeadCardView.bind(leadCardItem)
            // A null title clears the toolbar title to an empty string.
            binding.collapsingToolbar.title = (leadCard.data as LeadCardData).title ?: ""
        }
    }

    private fun isDownloadInProgress(downloadState: DownloadState) =
        downloadState == DownloadState.DOWNLOAD_IN_PROGRESS || downloadState == DownloadState.DOWNLOAD_DELETING

    /**
     * Cards of other types come back unchanged. A wrapped cover card keeps the original metadata.
     */
    private fun PinwheelDataItem<CardData>.withDownloadState(
        downloadStateInfo: Triple<Int?, MagazineTapType, String>,
        showProgressBar: Boolean,
        downloadTextColor: Int?
    ): PinwheelDataItem<CardData> {
        return when (data) {
            is MagazineCoverLeadCardData -> {
                PinwheelDataItem(
                    createDownloadItem(this, downloadStateInfo, showProgressBar, downloadTextColor),
                    metadata
                )
            }
            else -> this
        }
    }

    /**
     * The cast is unchecked. The only caller reaches it after checking that the data is
     * MagazineCoverLeadCardData.
     */
    @Suppress("UNCHECKED_CAST")
    private fun createDownloadItem(
        pinwheelDataItem: PinwheelDataItem<CardData>,
        downloadStateInfo: Triple<Int?, MagazineTapType, String>,
        showProgressBar: Boolean,
        downloadTextColor: Int?
    ): MagazineCoverLeadCardData {
        return DownloadAwareCardData(
            pinwheelDataItem as PinwheelDataItem<MagazineCoverLeadCardData>,
            downloadStateInfo,
            showProgressBar,
            downloadTextColor
        )
    }

    /**
     * The Triple holds icon, tap type and label in that order. The tap type becomes the lead
     * card's tap action. For example, DOWNLOAD_IN_PROGRESS gives STOP_DOWNLOAD, which
     * mapLeadCardEvent turns into StopDownload. ERROR reuses the DOWNLOAD tap type with a retry
     * label, so a tap starts the download again.
     */
    private fun downloadStateInfo(downloadState: DownloadState): Triple<Int?, MagazineTapType, String> {
        return when(downloadState) {
            DownloadState.CAN_BE_DOWNLOADED -> {
                Triple(DownloadIcons.DOWNLOAD, MagazineTapType.DOWNLOAD, stringHelper.getString(DownloadStrings.DOWNLOAD))
            }
            DownloadState.DOWNLOAD_IN_PROGRESS -> {
                Triple(DownloadIcons.IN_PROGRESS, MagazineTapType.STOP_DOWNLOAD, stringHelper.getString(DownloadStrings.STOP))
            }
            DownloadState.DOWNLOAD_COMPLETE -> {
                Triple(DownloadIcons.COMPLETE, MagazineTapType.DELETE_DOWNLOAD, stringHelper.getString(DownloadStrings.DELETE))
            }
            DownloadState.ERROR -> {
                Triple(DownloadIcons.ERROR, MagazineTapType.DOWNLOAD, stringHelper.getString(DownloadStrings.RETRY))
            }
            DownloadState.DOWNLOAD_DELETING -> {
                // Deleting and unknown states have no icon and a NO_ACTION tap type, so taps on
                // the card emit NoAction.
                Triple(null, MagazineTapType.NO_ACTION, stringHelper.getString(DownloadStrings.DELETING))
            }
            DownloadState.UNKNOWN -> {
                Triple(null, MagazineTapType.NO_ACTION, "")
            }
        }
    }

    /**
     * The whole list is passed to the adapter in one update.
     */
    private fun submitItems(items: List<PinwheelDataItem<CardData>>) {
        pinwheelPagedAdapter.updateItems(items)
    }

    private fun openBottomSheet(cardId: String, cardTitle: String?) {
        val bottomSheetFragment = MagazineFeedBottomSheetFragment()
        bottomSheetFragment.setCard(cardId, cardTitle)
        // Events are attached before show, so the sheet's actions are bound from the moment it is
        // created.
        bottomSheetFragment.attachBottomSheetEvents()

        // This tag must equal the one in findBottomSheetFragment, or onStart will not find the
        // sheet again.
        bottomSheetFragment.show(fragmentManager, "MagazineFeedBottomSheetFragment")
    }

    private fun MagazineFeedBottomSheetFragment.attachBottomSheetEvents(): MagazineFeedBottomSheetFragment {
        // The sheet's own lifecycle is passed with its actions, and the sheet is returned so calls
        // can be chained.
        bindIntentSource(viewActions(), lifecycle)
        return this
    }

    private fun findBottomSheetFragment(): MagazineFeedBottomSheetFragment? {
        val fragment = fragmentManager.findFragmentByTag("MagazineFeedBottomSheetFragment")
        return fragment as? MagazineFeedBottomSheetFragment
    }

    /**
     * Every MagazineCoverLeadCardData member is delegated to the wrapped data except
     * downloadStyle, which returns the style with download details added.
     */
    private class DownloadAwareCardData(
        pinwheelDataItem: PinwheelDataItem<MagazineCoverLeadCardData>,
        downloadStateInfo: Triple<Int?, MagazineTapType, String>,
        showProgressBar: Boolean,
        downloadTextColor: Int?
    ) : MagazineCoverLeadCardData by pinwheelDataItem.data {
        /**
         * The style is built once, when the card is created. It is null when the wrapped card has
         * no download style, and then the download details are dropped.
         */
        private val styleInfo =
            pinwheelDataItem.data.downloadStyle()?.let {
                // The Triple fields are passed in a different order: label (third), icon (first),
                // then tap type (second).
                it.withDownloadInfo(downloadStateInfo.third, downloadStateInfo.first, downloadStateInfo.second, showProgressBar, downloadTextColor)
            }

        override fun downloadStyle(): DownloadStyle? = styleInfo
    }

    companion object {
        /**
         * Spacing handed to SpacingItemDecoration between list items.
         */
        private const val VERTICAL_SPACING = 20
    }
}
