/*
 * Turns one settings page into an MVI view: it renders PageViewState into a RecyclerView of cards
 * and a title, and turns card taps, dialog buttons, account, entitlement and token changes, and
 * resume events into PageAction intents. Rendering may open a confirmation dialog, and that
 * dialog's buttons are bound back as extra intents. The resumePending flag links the two sides: a
 * tap sets it, and the next resume event reads it and clears it. Token state changes are held
 * until a resume event arrives, and only then do they become actions.
 */
package com.evtetec.settings.view.pagefragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.savedstate.SavedStateRegistry
import ui.cards.CardAdapter
import app.content5.ContentItem
import cards.VerticalSpacingDecoration
import com.evtetec.extension.rx.toMaybe
import com.evtetec.extensions.setAccessibilityHeading
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.mvi.relay.LifecycleEvent
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.mvi.view.AndroidBindingMviView
import com.evtetec.mvi.view.helper.activity.ActionBarHelper
import com.evtetec.settings.viewmodel.pagefragment.PageViewState
import app.dialog.DialogFactory
import app.dialog.ModalAction
import app.dialog.ModalDialogFragment
import domain.entitlement.EntitlementSet
import io.reactivex.Observable
import pinwheel.CardEvent
import settingsbinding.SettingsFragmentBinding
import app.content2.BaseSettingsItem
import app.content2.SettingsItemMapper
import app.content2.SettingsData as SettingsUserSelection
import app.settings2.SettingsPage
import settingsres.SettingsLoadState
import app.token.AuthState
import app.token.TokenStore
import app.android.SnackbarHelper
import app.android.StringResources
import app.viewstub.ViewStubInflater

class SettingsPageFragmentView(
    private val stringHelper: StringResources,
    private val materialAlertModal: DialogFactory,
    private val pinwheelAdapter: CardAdapter,
    private val settingsContentTransformer: SettingsItemMapper,
    private val toolbarHelper: ActionBarHelper?,
    private val snackBarHelper: SnackbarHelper,
    private val oneIdRepository: OneIdRepository,
    private val tokenRepository: TokenStore,
    private val entitlementRepository: EntitlementSet<*>,
    private val lifecycleEventRelay: LifecycleEventRelay,
    private val castViewInflater: ViewStubInflater?,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit
) : AndroidBindingMviView<SettingsFragmentBinding, PageAction, PageViewState>(
    savedStateRegistry = savedStateRegistry,
    savedStateKey = savedStateKey,
    exceptionHandler = exceptionHandler
) {

    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> SettingsFragmentBinding =
        SettingsFragmentBinding::inflate

    /**
     * Set only in cardEvents and cleared only in resumeBasedIntentSource, so one qualifying tap
     * yields at most one deferred Resume.
     */
    private var resumePending = false

    override fun onBound() {
        setupRecyclerView()
    }

    /**
     * Built again on each access and returned as five separate streams: account, entitlement,
     * token, card-tap and resume sources.
     */
    override val intentSources: List<Observable<out PageAction>> get() {
        return listOf(
            oneIdStateChanges(),
            entitlementChanges(),
            tokenStepEvents(),
            pinwheelAdapter.observeCardEvents().ofType(CardEvent.CardTappedEvent::class.java)
                .flatMap(::cardEvents),
            resumeBasedIntentSource()
        )
    }

    /**
     * Because of take(1), only the first entitlement emission becomes a Resume, whatever its
     * value; later changes produce nothing.
     */
    private fun entitlementChanges() =
        entitlementRepository.entitlementsFlow().take(1)
            .distinctUntilChanged().map { PageAction.Resume }

    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            adapter = pinwheelAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(VerticalSpacingDecoration(20))
        }
    }

    /**
     * Order matters. The toolbar, list and title are updated first, and dialogs are chosen
     * afterwards in a posted runnable. A toast shows a snackbar, which also emits Pause.
     */
    override fun renderWithSavedState(viewState: PageViewState, savedInstanceState: Bundle?) {
        setToolbarLoading(viewState.showUpNavigation)
        pinwheelAdapter.submitList(viewState.settingsData.mapNotNull(settingsContentTransformer::buildPinwheelData))
        binding.toolbar.title = ""
        binding.title.apply {
            setAccessibilityHeading()
            text = viewState.title
        }
        // Posting runs the dialog choice from the view's message queue after this render call
        // returns, not inside it.
        binding.recyclerView.post {
            dispatchViewState(viewState, this)
        }
        viewState.toast?.let {
            showSnackBar(it.message)
        }
        castViewInflater?.prepareViewStub(binding.castMiniControllerViewStub)
    }

    /**
     * The logout flag is checked before the migration flag, so when both are true only the generic
     * error dialog appears.
     */
    private fun dispatchViewState(
        viewState: PageViewState,
        view: SettingsPageFragmentView
    ) {
        with(view) {
            when {
                viewState.showLogOutDialog -> showGenericError()
                // A null supportItemPage makes showSupportItemAlert do nothing, so no dialog
                // appears even though the flag is set.
                viewState.showMigrationErrorDialog -> showSupportItemAlert(viewState.supportItemPage)
                else -> {
                    viewState.dialogInformation
                }
            }
        }
    }

    private fun showSnackBar(message: Int) {
        snackBarHelper.showStringResource(binding.root, message)
        // Each toast render emits a Pause intent right after the snackbar is shown.
        produceIntent(PageAction.Pause)
    }

    /**
     * Maps the tapped card's payload type to one action; any other payload type gives
     * Observable.empty(), so that tap emits nothing through the flatMap in intentSources.
     */
    @Suppress("LongMethod")
    private fun cardEvents(it: CardEvent.CardTappedEvent<*>): Observable<out PageAction> =
        when (val result = it.data) {
            is ContentItem -> {
                // Tapping this card defers a refresh until the view resumes.
                if (result.id == "142") {
                    resumePending = true
                }
                Observable.just(PageAction.HandleAction(result))
            }

            is SettingsUserSelection.OptionsData -> {
                Observable.just(PageAction.SaveItemToPreference(result))
            }

            is SettingsUserSelection.ToggleData -> {
                Observable.just(PageAction.SaveItemStateToPreference(result))
            }

            is SettingsPage -> {
                Observable.just(PageAction.LoadPage(result.id))
            }

            else -> {
                Observable.empty()
            }
        }

    /**
     * A null title or message id is passed to the dialog as null, while both button labels are
     * always resolved to strings.
     */
    private fun showAlert(
        title: Int?,
        message: Int?,
        positiveButton: Int,
        negativeButton: Int,
        positiveIntent: PageAction
    ) {
        addDialogIntentSource(
            materialAlertModal.showConfirmation(
                title?.let { stringHelper.getString(it) },
                message?.let { stringHelper.getString(it) },
                stringHelper.getString(positiveButton),
                stringHelper.getString(negativeButton)
            ),
            positiveIntent
        )
    }

    /**
     * Confirming the generic error emits Stop; cancelling emits Dismiss through
     * addDialogIntentSource.
     */
    private fun showGenericError() {
        showAlert(
            SettingsLoadState.GENERIC_ERROR_TITLE,
            SettingsLoadState.GENERIC_ERROR_MESSAGE,
            SettingsLoadState.GENERIC_ERROR_POSITIVE,
            SettingsLoadState.GENERIC_ERROR_NEGATIVE,
            PageAction.Stop
        )
    }

    /**
     * Confirming retries the support item by emitting HandleAction with that same item.
     */
    private fun showSupportItemAlert(item: BaseSettingsItem?) {
        item?.let {
            showAlert(
                null,
                SettingsLoadState.MIGRATION_ERROR_MESSAGE,
                SettingsLoadState.MIGRATION_ERROR_POSITIVE,
                SettingsLoadState.MIGRATION_ERROR_NEGATIVE,
                PageAction.HandleAction(it)
            )
        }
    }

    /**
     * Maps the positive button to the given intent and the negative button to Dismiss, then binds
     * this stream as intents tied to the dialog's lifecycle.
     */
    private fun addDialogIntentSource(dialog: ModalDialogFragment, positiveIntent: PageAction) {
        val intentSource = dialog.actions.map {
            when (it) {
                ModalAction.PositiveAction -> positiveIntent
                ModalAction.NegativeAction -> PageAction.Dismiss
            }
        }
        intentSource.bindIntents(dialog.lifecycle)
    }

    /**
     * Only the first account state is used, and it maps to Resume regardless of its value.
     */
    private fun oneIdStateChanges() = oneIdRepository.state.take(1).map { PageAction.Resume }

    // Collects pending token steps between resume events and reacts to the first one.
    private fun tokenStepEvents(): Observable<out PageAction> =
        tokenRepository.authStateFlow().buffer(resumeEvents()).filter { it.isNotEmpty() }
            .map {
                // Only the first state in each batch decides the action. For example, two
                // LoggedOut states arriving before one resume produce a single Start, and batches
                // with no states are filtered out beforehand.
                when (it.first()) {
                    is AuthState.LoggedOut -> PageAction.Start
                }
            }

    /**
     * The loading parameter receives showUpNavigation: true shows the up arrow and title, false
     * hides navigation, and nothing happens when toolbarHelper is null.
     */
    private fun setToolbarLoading(loading: Boolean) {
        if (loading) toolbarHelper?.showUpAndTitle() else toolbarHelper?.hideNavigation()
    }

    /**
     * On every resume event, emits Resume only if resumePending is set, clearing it first. For
     * example, tap card 142, pause, then resume twice: the first resume yields Resume and the
     * second yields nothing.
     */
    private fun resumeBasedIntentSource(): Observable<PageAction> {
        return resumeEvents().flatMapMaybe {
            when {
                resumePending -> {
                    resumePending = false
                    PageAction.Resume
                }

                else -> null
            }.toMaybe()
        }
    }

    /**
     * Each call builds a new filtered stream; it serves both as the buffer boundary in
     * tokenStepEvents and as the trigger in resumeBasedIntentSource.
     */
    private fun resumeEvents(): Observable<LifecycleEvent> =
        lifecycleEventRelay.allEvents().filter { it == LifecycleEvent.ResumeEvent }
}
