/*
 * Constructs the FennoDex view and the helpers it needs, in the order the parameters require. The
 * visibility scroll listener feeds PageAdapterSelector, and the selector and a card event subject
 * feed IssuePageFactory. All three then reach FennoDexView, together with the injected helpers,
 * the issue identifiers and the tracker factory. The tracker factory builds a new progress tracker
 * on each request. Several providers just instantiate a class from the Application.
 */
package com.evtetec.fennodex.injection

import android.app.Application
import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry
import app.content2.DownloadPreferenceStore
import app.dialog.DialogFactory
import app.android.LayoutResources
import app.android.SnackbarHelper
import app.android.StringResources
import app.issue.FennoDexConfiguration
import app.fennodex.telemetry.FennoDexTrackerFactory
import app.fennodex.telemetry.TelemetryProgressPercentMilestone
import app.fennodex.telemetry.TelemetryProgressTracker
import app.navigation2.DeepLinkUriFactory2
import app.bradaro.model.OverflowMenuFactory
import com.evtetec.ConnectivityService
import com.evtetec.courier.SendingCourier
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.helper.activity.PermissionHelper
import com.evtetec.fennodex.view.FennoDexView
import com.evtetec.fennodex.view.IssuePageFactory
import com.evtetec.fennodex.view.adapter.PageAdapterSelector
import com.evtetec.mvi.view.helper.activity.ActivityHelper2
import com.evtetec.mvi.view.helper.activity.MenuHelper
import com.evtetec.navigation.GarrazoFragmentNavigator
import com.evtetec.pinwheel.visibilityevents.VisibilityEventsGeneratorRecyclerViewOnScrollListener
import com.evtetec.settings.data.DefaultDownloadSettingsPreferenceRepository
import player.imaging.ImageRequester
import pinwheel.CardEvent
import ui.prefs.OverflowMenuPreferences
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class FennoDexViewModule {

    /**
     * ConnectivityService, DownloadPreferenceStore and OverflowMenuPreferences are each created
     * anew, from the Application, every time their provider is called.
     */
    fun provideConnectivityService(application: Application): ConnectivityService = ConnectivityService(application)

    /**
     * Exposes the default settings-backed implementation under the DownloadPreferenceStore
     * interface, so callers depend only on that interface.
     */
    fun provideDownloadSettingsPreferenceRepository(application: Application): DownloadPreferenceStore =
        DefaultDownloadSettingsPreferenceRepository(application)

    /**
     * Same construction as FennoDexServicesModule.provideStorageManager; it builds a separate
     * instance on each call.
     */
    fun provideStorageManager(application: Application): OverflowMenuPreferences = OverflowMenuPreferences(application)

    /**
     * Passes each argument through by name. fennoDexMenuItemBuilder is passed as
     * overflowMenuItemFactory. The two-argument exceptionHandler is reduced to one argument by
     * fixing the tag.
     */
    fun provideFennoDexView(
        activityHelper: ActivityHelper,
        stringHelper: StringResources,
        dialogHelper: DialogHelper,
        snackBarHelper: SnackbarHelper,
        permissionsHelper: PermissionHelper,
        fennoDexConfiguration: FennoDexConfiguration,
        toolbarHelper: ActivityHelper2,
        fragmentManager: FragmentManager,
        pageAdapterFactory: PageAdapterSelector,
        adapterFactory: IssuePageFactory,
        visibilityEventsRegistry: VisibilityEventsGeneratorRecyclerViewOnScrollListener,
        menuHelper: MenuHelper,
        connectivityService: ConnectivityService,
        materialAlertModal: DialogFactory,
        fennoDexMenuItemBuilder: OverflowMenuFactory,
        downloadSettingsPreferenceRepository: DownloadPreferenceStore,
        exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit,
        issueId: String,
        seriesId: String?,
        issueTitle: String?,
        layoutHelper: LayoutResources,
        garrazoFragmentFactory: GarrazoFragmentNavigator,
        contentUriFactory: DeepLinkUriFactory2,
        percentPageViewedEventProducerFactory: FennoDexTrackerFactory,
        savedStateRegistry: SavedStateRegistry,
    ): FennoDexView = FennoDexView(
        activityHelper = activityHelper,
        stringHelper = stringHelper,
        dialogHelper = dialogHelper,
        snackBarHelper = snackBarHelper,
        permissionsHelper = permissionsHelper,
        fennoDexConfiguration = fennoDexConfiguration,
        toolbarHelper = toolbarHelper,
        fragmentManager = fragmentManager,
        pageAdapterFactory = pageAdapterFactory,
        adapterFactory = adapterFactory,
        visibilityEventsRegistry = visibilityEventsRegistry,
        menuHelper = menuHelper,
        overflowMenuItemFactory = fennoDexMenuItemBuilder,
        connectivityService = connectivityService,
        materialAlertModal = materialAlertModal,
        downloadSettingsPreferenceRepository = downloadSettingsPreferenceRepository,
        layoutHelper = layoutHelper,
        issueId = issueId,
        seriesId = seriesId,
        issueTitle = issueTitle,
        contentUriFactory = contentUriFactory,
        garrazoFragmentFactory = garrazoFragmentFactory,
        percentPageViewedEventProducerFactory = percentPageViewedEventProducerFactory,
        savedStateRegistry = savedStateRegistry,
        // Errors from the view are reported under the view's class name
        exceptionHandler = { throwable -> exceptionHandler(FennoDexView::class.java.name, throwable) }
    )

    /**
     * Both layout flags are read here, once, when the selector is built. They are passed in by
     * name together with the image requester and the visibility listener.
     */
    fun providePageAdapterFactory(
        fennoDexConfiguration: FennoDexConfiguration,
        layoutHelper: LayoutResources,
        activityHelper: ActivityHelper,
        visibilityEventsRegistry: VisibilityEventsGeneratorRecyclerViewOnScrollListener,
        imageLoader: ImageRequester,
    ): PageAdapterSelector = PageAdapterSelector(
        fitWidthInLandscape = fennoDexConfiguration.fitWidthInLandscape,
        imageLoader = imageLoader,
        isLandscapeOrientation = activityHelper.isLandscape,
        layoutHelper = layoutHelper,
        visibilityEventsRegistry = visibilityEventsRegistry
    )

    /**
     * IssuePageFactory takes the selector and the card event subject positionally, with the
     * selector first.
     */
    fun provideAdapterFactory(
        pageAdapterFactory: PageAdapterSelector,
        pinwheelCardEventPublishSubject: PublishSubject<CardEvent>
    ): IssuePageFactory = IssuePageFactory(pageAdapterFactory, pinwheelCardEventPublishSubject)

    /**
     * Returns an anonymous FennoDexTrackerFactory that captures the courier and the milestone from
     * this call and shares them with every tracker it makes.
     */
    fun providePercentPageViewedEventProducerFactory(
        courier: SendingCourier,
        telemetryProgressPercentMilestone: TelemetryProgressPercentMilestone
    ): FennoDexTrackerFactory = object : FennoDexTrackerFactory {
        // Each call builds a new TelemetryProgressTracker. For example, createTracker("a", null,
        // 20) yields a tracker for issue "a" with no series and 20 pages, holding the captured
        // courier and milestone.
        override fun createTracker(issueId: String, seriesId: String?, numberOfPages: Int) =
            TelemetryProgressTracker(
                issueId = issueId,
                seriesId = seriesId,
                numberOfPages = numberOfPages,
                courier = courier,
                telemetryProgressPercentMilestone = telemetryProgressPercentMilestone
            )
    }

    /**
     * Creates a new subject per call, as the TOC module's provider does. Producers and consumers
     * see the same card events only if they are handed the same instance.
     */
    fun providePinwheelCardEventSubject(): PublishSubject<CardEvent> =
        PublishSubject.create()

    /**
     * The return type is inferred as DialogFactory, the type FennoDexView takes as
     * materialAlertModal.
     */
    fun provideMaterialAlertModal(fragmentManager: FragmentManager) = DialogFactory(fragmentManager)

    /**
     * Both arguments are of type Scheduler, so swapping them would still compile but exchange
     * their roles. The computation scheduler goes first and the main thread scheduler second.
     */
    fun provideVisibilityEventsRegistry(): VisibilityEventsGeneratorRecyclerViewOnScrollListener {
        // Schedulers.computation() and AndroidSchedulers.mainThread() return shared RxJava
        // schedulers; no new threads are created per call.
        val computationScheduler: Scheduler = Schedulers.computation()
        val mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread()

        return VisibilityEventsGeneratorRecyclerViewOnScrollListener(
            computationScheduler,
            mainThreadScheduler
        )
    }
}
