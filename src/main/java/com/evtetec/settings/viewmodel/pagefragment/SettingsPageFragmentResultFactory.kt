/*
 * Turns each page intent from the settings screen into a stream of page actions, through one entry
 * point, process, that dispatches by intent type to private handlers. Loading a page fetches the
 * settings response, finds the requested page either at the top layout or inside a section's
 * content, zips its section Maybes and maps them into cards. Toggle and option changes first run
 * the matching repository write, often on an optional dependency, and only then echo the item back
 * for saving. Several simple intents pick their action from the purchase flag in the settings
 * configuration, and a host change clears session state before it switches environment.
 */
package com.evtetec.settings.viewmodel.pagefragment

import app.auth.AuthResult
import com.evtetec.courier.SendingCourier
import com.evtetec.extension.rx.justFlowable
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.model.core.Duration
import com.evtetec.mvi.MviProcessor
import com.evtetec.purchase.CallToActionEvent
import com.evtetec.settings.data.DownloadPreference
import com.evtetec.settings.data.EnvironmentSettingsRepository
import com.evtetec.settings.view.pagefragment.PageAction as PageIntent
import app.content5.Actionable
import app.content5.Dialog
import app.content5.LinkSubscription
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import app.android.PreferenceStore
import app.retention.RetentionPolicyProvider
import settingsapi.SettingsLoadState
import settings.SettingsResponse
import app.settings.SettingsConfiguration
import app.content2.AutoPlaySettings
import app.content2.CastSettingsUpdater
import app.content2.ComposeFeatureFlags
import app.content2.DebugSettingsRepository
import app.content2.DialogContent
import app.content2.DownloadPreferenceStore
import app.content2.ExpressiveComponentsSettingsPreferenceRepository
import app.content2.FeatureSettingsPreferenceRepository
import app.content2.NotificationsSettings
import app.content2.OneIdTestUrlSettings
import app.content2.SettingsData.OptionsData
import app.content2.SettingsData.ToggleData
import app.content2.SettingsItemMapper
import app.content2.TestAdsSettings
import app.settings2.SettingsData
import app.settings2.SettingsSection
import app.token.TokenStore

/**
 * Processor to handle the [PageIntent] intents and return the correct [PageAction] to handle the UI
 */
class SettingsPageFragmentResultFactory(
    private val settingsContentTransformer: SettingsItemMapper,
    private val settingsService: SettingsResponse,
    private val autoPlaySettingsPreferenceRepository: AutoPlaySettings,
    private val castSettingsPreferenceRepository: CastSettingsUpdater?,
    private val composeSettingsPreferenceRepository: ComposeFeatureFlags?,
    private val expressiveComponentsSettingsPreferenceRepository: ExpressiveComponentsSettingsPreferenceRepository?,
    private val featureSettingsPreferenceRepository: FeatureSettingsPreferenceRepository?,
    private val adsSettingsPreferenceRepository: TestAdsSettings?,
    private val downloadSettingsPreferenceRepository: DownloadPreferenceStore,
    private val notificationSettingsPreferenceRepository: NotificationsSettings,
    private val environmentSettingsRepository: EnvironmentSettingsRepository,
    private val debugSettingsRepository: DebugSettingsRepository,
    private val oneIdRepository: OneIdRepository,
    private val tokenRepository: TokenStore,
    private val preferenceRepository: PreferenceStore,
    private val staleDataPurgeRepository: RetentionPolicyProvider,
    private val pageId: String,
    private val courier: SendingCourier,
    private val settingsConfiguration: SettingsConfiguration,
    private val oneIdTestUrlSettingsPreferenceRepository: OneIdTestUrlSettings
) : MviProcessor<PageIntent, PageAction> {

    /**
     * Logs out through the identity repository and reports it on the courier. Every success
     * emission of the logout call sends a plain log out event first, and a second event with true
     * follows only when the result is an AuthResult.Success. A failed logout sends neither event
     * and reaches the caller as an error.
     */
    private fun oneIdLogout(): Observable<PageAction> {
        return oneIdRepository.logout()
            .doOnSuccess { courier.send(CallToActionEvent("log out")) }
            .flatMapObservable {
                if (it is AuthResult.Success<*>) {
                    courier.send(CallToActionEvent("log out", true))
                }
                // When isRestartOnLogOut is set, the stream completes with no action at all;
                // otherwise it emits exactly one Reset.
                if (settingsConfiguration.isRestartOnLogOut) {
                    Observable.empty()
                } else {
                    Observable.just<PageAction>(PageAction.Reset)
                }
            }
    }

    /**
     * Finds the sections and title of the requested page. If the top layout itself has that id, it
     * emits one pair of its sections and title; otherwise nestedPageSections searches one level
     * down and may emit zero, one or several pairs.
     */
    private fun resolvePageSections(
        response: SettingsData,
        pageId: String
    ): Observable<out Pair<List<Maybe<SettingsSection>>?, String?>> {
        return when (response.layout.id) {
            pageId -> Observable.just(
                response.layout.sections to response.layout.title
            )
            else -> nestedPageSections(response.layout.sections, pageId)
        }
    }

    /**
     * Persists an option change. For listed ids, SaveItemToPreference is emitted only after the
     * Completable finishes, so a failed write ends the stream with an error and no save action.
     * Ids without a branch skip persistence and emit at once.
     */
    private fun updateSetting(data: OptionsData): Observable<PageAction> {
        // Content ids 111020 and 111010 both parse the value with DownloadPreference.fromValue but
        // call different methods, setDownloadPreference and saveDownloadPreference. 31111 sends
        // the value through updateHost, which resets the session before it saves the new
        // environment.
        return when (data.getContentId()) {
            "111020" ->
                downloadSettingsPreferenceRepository.setDownloadPreference(DownloadPreference.fromValue(data.getValue()))
                    .andThen(
                        Observable.just(
                            PageAction.SaveItemToPreference(
                                data
                            )
                        )
                    )
            "111010" ->
                downloadSettingsPreferenceRepository.saveDownloadPreference(
                    DownloadPreference.fromValue(
                        data.getValue()
                    )
                )
                    .andThen(
                        Observable.just(
                            PageAction.SaveItemToPreference(
                                data
                            )
                        )
                    )
            "31111" ->
                updateHost(data.getValue())
                    .andThen(
                        Observable.just(
                            PageAction.SaveItemToPreference(
                                data
                            )
                        )
                    )
            else -> Observable.just(PageAction.SaveItemToPreference(data))
        }
    }

    /**
     * The suppression covers the long when below. Every branch has the same shape, so a new toggle
     * is added by copying a branch with its content id and repository setter.
     */
    @Suppress("ComplexMethod")
    private fun toggleSetting(toggleData: ToggleData): Observable<PageAction> {
        // Every branch ends in SaveItemStateToPreference for the same toggle. For a nullable
        // repository, the ?. call yields null when that dependency was not supplied, and the elvis
        // then emits the action with nothing persisted. For example, with no compose repository,
        // toggling 12111110 still emits the save action at once. Required repositories have no
        // such fallback, so their write errors propagate.
        return when (toggleData.getContentId()) {
            "12111110" ->
                composeSettingsPreferenceRepository?.setLibrary(toggleData.getState())?.andThen(
                    Observable.just<PageAction>(
                        PageAction.SaveItemStateToPreference(
                            toggleData
                        )
                    )
                ) ?: Observable.just(PageAction.SaveItemStateToPreference(toggleData))
            "12111111" ->
                composeSettingsPreferenceRepository?.setTopic(toggleData.getState())?.andThen(
                    Observable.just<PageAction>(
                        PageAction.SaveItemStateToPreference(
                            toggleData
                        )
                    )
                ) ?: Observable.just(PageAction.SaveItemStateToPreference(toggleData))
            "142" -> notificationSettingsPreferenceRepository.setNotificationsEnabled(toggleData.getState())
                .andThen(
                    Observable.just<PageAction>(
                        PageAction.SaveItemStateToPreference(
                            toggleData
                        )
                    )
                )
            "61111" -> {
                // The auto-play repository is non-null, so this write always runs and a failure
                // stops the save action.
                autoPlaySettingsPreferenceRepository.setAutoPlayEnabled(toggleData.getState())
                    .andThen(
                        Observable.just<PageAction>(
                            PageAction.SaveItemStateToPreference(
                                toggleData
                            )
                        )
                    )
            }
            "81111" -> {
                // This repository is required as well, so the action waits for
                // setOneIdTestUrlEnabled to complete.
                oneIdTestUrlSettingsPreferenceRepository.setOneIdTestUrlEnabled(toggleData.getState())
                    .andThen(
                        Observable.just<PageAction>(
                            PageAction.SaveItemStateToPreference(
                                toggleData
                            )
                        )
                    )
            }
            "511111" ->
                debugSettingsRepository.saveSearchIndex(toggleData.getState()).andThen(
                    Observable.just<PageAction>(
                        PageAction.SaveItemStateToPreference(
                            toggleData
                        )
                    )
                )
            "811111" ->
                castSettingsPreferenceRepository?.setCastEnabled(toggleData.getState())?.andThen(
                    Observable.just<PageAction>(
                        PageAction.SaveItemStateToPreference(
                            toggleData
                        )
                    )
                )
                    ?: Observable.just(PageAction.SaveItemStateToPreference(toggleData))
            "911111" -> {
                // The test ads repository may be null; then the toggle is only echoed back and no
                // preference is written.
                adsSettingsPreferenceRepository?.setTestAdsEnabled(toggleData.getState())?.andThen(
                    Observable.just<PageAction>(
                        PageAction.SaveItemStateToPreference(
                            toggleData
                        )
                    )
                )
                    ?: Observable.just(PageAction.SaveItemStateToPreference(toggleData))
            }
            "1411111" -> {
                // The ids beginning 14111 all go to the nullable feature settings repository, each
                // through its own setter, and all share its echo-only fallback.
                featureSettingsPreferenceRepository?.setLocalStreamEnabled(toggleData.getState())?.andThen(
                    Observable.just<PageAction>(
                        PageAction.SaveItemStateToPreference(
                            toggleData
                        )
                    )
                )
                    ?: Observable.just(PageAction.SaveItemStateToPreference(toggleData))
            }
            "1611111" -> {
                // The expressive components repository is nullable too and has the same fallback
                // when absent.
                expressiveComponentsSettingsPreferenceRepository?.setExpressiveComponentsEnabled(toggleData.getState())?.andThen(
                    Observable.just<PageAction>(
                        PageAction.SaveItemStateToPreference(
                            toggleData
                        )
                    )
                )
                    ?: Observable.just(PageAction.SaveItemStateToPreference(toggleData))
            }
            "411111" ->
                environmentSettingsRepository.savePassthroughEnabled(toggleData.getState()).andThen(
                    Observable.just<PageAction>(
                        PageAction.SaveItemStateToPreference(
                            toggleData
                        )
                    )
                )
            "411112" ->
                environmentSettingsRepository.savePackagesEnabled(toggleData.getState()).andThen(
                    Observable.just<PageAction>(
                        PageAction.SaveItemStateToPreference(
                            toggleData
                        )
                    )
                )
            "1211111" ->
                composeSettingsPreferenceRepository?.setEverything(toggleData.getState())?.andThen(
                    Observable.just<PageAction>(
                        PageAction.SaveItemStateToPreference(
                            toggleData
                        )
                    )
                ) ?: Observable.just(PageAction.SaveItemStateToPreference(toggleData))
            "1211112" ->
                composeSettingsPreferenceRepository?.setVideoPlayerArticleViewer(toggleData.getState())?.andThen(
                    Observable.just<PageAction>(
                        PageAction.SaveItemStateToPreference(
                            toggleData
                        )
                    )
                ) ?: Observable.just(PageAction.SaveItemStateToPreference(toggleData))
            "1211113" ->
                composeSettingsPreferenceRepository?.setIndicator(toggleData.getState())?.andThen(
                    Observable.just<PageAction>(
                        PageAction.SaveItemStateToPreference(
                            toggleData
                        )
                    )
                ) ?: Observable.just(PageAction.SaveItemStateToPreference(toggleData))
            "1211114" ->
                composeSettingsPreferenceRepository?.setBrowseLanding(toggleData.getState())?.andThen(
                    Observable.just<PageAction>(
                        PageAction.SaveItemStateToPreference(
                            toggleData
                        )
                    )
                ) ?: Observable.just(PageAction.SaveItemStateToPreference(toggleData))
            "1211115" ->
                composeSettingsPreferenceRepository?.setExtendedPlayer(toggleData.getState())?.andThen(
                    Observable.just<PageAction>(
                        PageAction.SaveItemStateToPreference(
                            toggleData
                        )
                    )
                ) ?: Observable.just(PageAction.SaveItemStateToPreference(toggleData))
            "1211116" ->
                composeSettingsPreferenceRepository?.setExtendedPlayerFeed(toggleData.getState())?.andThen(
                    Observable.just<PageAction>(
                        PageAction.SaveItemStateToPreference(
                            toggleData
                        )
                    )
                ) ?: Observable.just(PageAction.SaveItemStateToPreference(toggleData))
            "1211117" ->
                composeSettingsPreferenceRepository?.setVideoPlayerHome(toggleData.getState())?.andThen(
                    Observable.just<PageAction>(
                        PageAction.SaveItemStateToPreference(
                            toggleData
                        )
                    )
                ) ?: Observable.just(PageAction.SaveItemStateToPreference(toggleData))
            "1211118" ->
                composeSettingsPreferenceRepository?.setAlmeTro(toggleData.getState())?.andThen(
                    Observable.just<PageAction>(
                        PageAction.SaveItemStateToPreference(
                            toggleData
                        )
                    )
                ) ?: Observable.just(PageAction.SaveItemStateToPreference(toggleData))
            "1211119" ->
                composeSettingsPreferenceRepository?.setAlmeTroEnabled(toggleData.getState())?.andThen(
                    Observable.just<PageAction>(
                        PageAction.SaveItemStateToPreference(
                            toggleData
                        )
                    )
                ) ?: Observable.just(PageAction.SaveItemStateToPreference(toggleData))
            "1411113" -> {
                featureSettingsPreferenceRepository?.setAudioChapterEnabled(toggleData.getState())?.andThen(
                    Observable.just<PageAction>(
                        PageAction.SaveItemStateToPreference(
                            toggleData
                        )
                    )
                )
                    ?: Observable.just(PageAction.SaveItemStateToPreference(toggleData))
            }
            "1411114" -> {
                featureSettingsPreferenceRepository?.setSpatialAudioDisabled(toggleData.getState())?.andThen(
                    Observable.just<PageAction>(
                        PageAction.SaveItemStateToPreference(
                            toggleData
                        )
                    )
                )
                    ?: Observable.just(PageAction.SaveItemStateToPreference(toggleData))
            }
            "1411115" -> {
                featureSettingsPreferenceRepository?.setHevcDisabled(toggleData.getState())?.andThen(
                    Observable.just<PageAction>(
                        PageAction.SaveItemStateToPreference(
                            toggleData
                        )
                    )
                )
                    ?: Observable.just(PageAction.SaveItemStateToPreference(toggleData))
            }
            "1411116" -> {
                // This is the last listed feature toggle; any id not matched above falls to the
                // else and is saved with no repository call.
                featureSettingsPreferenceRepository?.setPlayerScrubberDisabled(toggleData.getState())?.andThen(
                    Observable.just<PageAction>(
                        PageAction.SaveItemStateToPreference(
                            toggleData
                        )
                    )
                )
                    ?: Observable.just(PageAction.SaveItemStateToPreference(toggleData))
            }
            else ->
                Observable.just(PageAction.SaveItemStateToPreference(toggleData))
        }
    }

    /**
     * Emits Purchase with the intent's purchases when purchases are enabled in the configuration,
     * otherwise Exit. The flag is read on each call.
     */
    private fun handleOptionalIntent(intent: PageIntent.Purchase): Observable<PageAction> {
        return justFlowable(
            if (settingsConfiguration.isPurchaseEnabled) {
                PageAction.Purchase(
                    intent.purchases
                )
            } else {
                PageAction.Exit
            }
        )
    }

    /**
     * Reached from PageIntent.Close in process; emits Stop when purchases are enabled, otherwise
     * Exit.
     */
    private fun handleFlagOne(): Observable<PageAction> =
        justFlowable(if (settingsConfiguration.isPurchaseEnabled) PageAction.Stop else PageAction.Exit)

    /**
     * Reached from PageIntent.Reload in process; emits Close when purchases are enabled, otherwise
     * Exit.
     */
    private fun handleFlagTwo(): Observable<PageAction> =
        justFlowable(if (settingsConfiguration.isPurchaseEnabled) PageAction.Close else PageAction.Exit)

    /**
     * Switches the host in a fixed order. It takes the current identity state once, and logs out
     * only when a profile is logged in, because the filter then empties the Maybe and
     * switchIfEmpty subscribes to logout. Then it clears tokens, clears all preferences, runs the
     * configuration's host-change Completable and saves the environment parsed from value. Each
     * step starts only after the previous one completes, so any failure leaves the environment
     * unsaved. If the state stream completes without emitting, firstOrError fails before anything
     * is cleared. Unlike oneIdLogout, this logout sends no courier events.
     */
    private fun updateHost(value: String): Completable =
        oneIdRepository.state.firstOrError()
            .filter { state -> !state.profile.isLoggedIn }
            .switchIfEmpty(oneIdRepository.logout().ignoreElement().toMaybe())
            .ignoreElement()
            .andThen(tokenRepository.clear())
            .andThen(preferenceRepository.clearAll(true))
            .andThen(settingsConfiguration.doOnHostChange)
            .andThen(
                environmentSettingsRepository.saveEnvironment(
                    environmentSettingsRepository.hostPreferenceFromValue(
                        value
                    )
                )
            )

    /**
     * Forwards the intent's error as ActivationError when purchases are enabled; otherwise the
     * error is dropped and Exit is emitted.
     */
    private fun handlePreferenceIntent(intent: PageIntent.ActivationError): Observable<PageAction> {
        return justFlowable(
            if (settingsConfiguration.isPurchaseEnabled) PageAction.ActivationError(
                intent.error
            ) else PageAction.Exit
        )
    }

    /**
     * IN_PROGRESS is emitted first because startWith sits after delay. The purge then runs with a
     * zero-second duration, and COMPLETED follows one second after it finishes. RxJava's delay
     * uses the computation scheduler by default, so COMPLETED arrives there. A purge error is
     * passed on without the one-second wait, after IN_PROGRESS has already been shown.
     */
    private fun startPolling(): Observable<PageAction> =
        staleDataPurgeRepository.applyRetentionPolicy(Duration(0L, TimeUnit.SECONDS))
            .andThen(Observable.just<PageAction>(PageAction.ShowSnackBar(SettingsLoadState.COMPLETED)))
            .delay(1L, TimeUnit.SECONDS)
            .startWith(Observable.just(PageAction.ShowSnackBar(SettingsLoadState.IN_PROGRESS)))

    /**
     * Chooses the action for a tapped card. The checks run in order and the first match wins, so
     * the card with id 165 resumes whatever its identifiable is. Likewise, an identifiable that is
     * both a LinkSubscription and a Dialog reloads.
     */
    private fun handleDialogIntent(intent: PageIntent.HandleAction): Observable<PageAction> {
        return when {
            intent.cardData.id == "165" -> justFlowable(
                PageAction.Resume
            )
            intent.cardData.identifiable is LinkSubscription -> justFlowable(PageAction.Reload)
            // Actionable cards start the purge with progress snackbars instead of emitting a
            // single action.
            intent.cardData.identifiable is Actionable -> startPolling()
            intent.cardData.identifiable is Dialog -> {
                // The card must be a DialogContent for this cast to succeed; its dialogInformation
                // is what the dialog action carries.
                justFlowable(PageAction.ShowDialog((intent.cardData as DialogContent).dialogInformation))
            }
            else -> justFlowable(PageAction.HandleAction(intent.cardData))
        }
    }

    /**
     * Each pair found by resolvePageSections becomes at most one action. Its section Maybes are
     * zipped, sections with id -1 are dropped, and the rest are mapped to cards. Null sections
     * give an empty card list. A list with any empty Maybe makes the zip complete empty, so that
     * pair emits nothing; an empty list does the same under RxJava's Maybe.zip. If no page matches
     * the id, the stream completes with no action.
     */
    private fun initialize(pageId: String, refresh: Boolean = false): Observable<PageAction> {
        return settingsService.fetchConfigResponse()
            .flatMapObservable { response ->
                resolvePageSections(response, pageId)
            }
            .flatMapMaybe { (sections, title) ->
                Maybe.just(
                    (sections?.let { list ->
                        Maybe.zip(list) { array ->
                            array.map { it as SettingsSection }
                                .filterNot { it.id == "-1" }
                        }
                    } ?: Maybe.just(emptyList<SettingsSection>())) to title
                )
            }
            .flatMapMaybe { pair ->
                pair.first
                    .map { sections -> sections.map(settingsContentTransformer::mapSections) }
                    .map { cardList ->
                        when {
                            // With refresh set, only the cards are sent in Refresh; a first load
                            // sends Initialize with the title, using a default when the title is
                            // null.
                            refresh -> PageAction.Refresh(cardList)
                            else -> PageAction.Initialize(cardList, pair.second ?: "")
                        }
                    }
            }
    }

    /**
     * When the configuration supplies a support page item, each item it emits becomes a
     * MigrationErrorDialog that carries it. When it is null, a single MigrationErrorDialog without
     * an item is emitted.
     */
    private fun migrationError(): Observable<PageAction> {
        return settingsConfiguration.supportPageItem
            ?.toObservable()
            ?.map<PageAction> { baseSettingsItem -> PageAction.MigrationErrorDialog(baseSettingsItem) }
            ?: Observable.just(PageAction.MigrationErrorDialog())
    }

    /**
     * Maybe.concat subscribes to the section Maybes one after another in list order and skips
     * empty ones. For each section it keeps the first content item whose page id equals pageId. A
     * page found in two sections therefore emits two pairs, and initialize produces an action for
     * each.
     */
    private fun nestedPageSections(
        sections: List<Maybe<SettingsSection>>,
        pageId: String
    ): Observable<Pair<List<Maybe<SettingsSection>>?, String?>> {
        return Maybe.concat(sections)
            .toObservable()
            .flatMapMaybe { section ->
                section.content
                    .find { it.page?.id == pageId }
                    ?.let { Maybe.just(it) }
                    ?: Maybe.empty()
            }
            .map { it.page?.sections to it.page?.title }
    }

    /**
     * The when has no else branch, so adding a PageIntent subtype will not compile until it gets a
     * branch here. Resume reloads the page id given to the constructor, while Initialize and
     * Refresh use the id carried by the intent. Stop logs out, and Start shows the migration error
     * dialog.
     */
    override fun process(intent: PageIntent): Observable<PageAction> {
        return when (intent) {
            is PageIntent.Initialize -> initialize(intent.pageId)
            is PageIntent.LoadPage -> justFlowable(PageAction.LoadPage(intent.pageId))
            is PageIntent.HandleAction -> handleDialogIntent(intent)
            is PageIntent.SaveItemStateToPreference -> toggleSetting(
                intent.data
            )
            is PageIntent.SaveItemToPreference -> updateSetting(intent.data)
            is PageIntent.Stop -> oneIdLogout()
            is PageIntent.Start -> migrationError()
            is PageIntent.Dismiss -> justFlowable(PageAction.Reset)
            is PageIntent.Purchase -> handleOptionalIntent(intent)
            is PageIntent.ActivationError -> handlePreferenceIntent(
                intent
            )
            is PageIntent.Reload -> handleFlagTwo()
            is PageIntent.Close -> handleFlagOne()
            is PageIntent.Refresh -> initialize(intent.pageId, true)
            is PageIntent.Resume -> initialize(pageId)
            is PageIntent.Pause -> justFlowable(PageAction.Start)
            is PageIntent.UpdateUpNavigation -> justFlowable(
                PageAction.UpdateUpNavigation(
                    intent.visible
                )
            )
        }
    }
}
