package com.evtetec.torsarex.application

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.rxerror.UndeliverableErrorHandler
import com.evtetec.courier.SendingCourier
import com.evtetec.identity.core.IdentityEvent
import com.evtetec.log.Logger2
import com.evtetec.torsarex.application.injection.ApplicationModule
import com.evtetec.torsarex.application.injection.DaggerApplicationComponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.application.injection.TelemetryComponent
import com.evtetec.persistence.core.work.StaleDataPurgeWorker
import com.evtetec.ui.image.compose.ImageLoaderProvider
import com.evtetec.ui.image.compose.loader.createImageLoader
import dagger.android.DispatchingAndroidInjector
import galteno.ProblemEvent
import log.channel.LogChannelRegistry
import telemetry.events.EntitlementsChangedEvent
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import java.util.concurrent.TimeUnit

/**
 * Application entry point. It builds the Dagger graph in onCreate and returns the dispatching
 * injector from a().
 */
class TorsaRexApplication : Application(), HasAndroidInjector {

    /**
     * The lateinit fields are set by applicationComponent.inject(this). Reading one before
     * initializeInjection runs throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var courier: SendingCourier

    @Inject
    lateinit var activityLifecycleCallbacks: TorsaRexApplicationActivityLifecycleCallbacks

    @SuppressLint("MParticleInitialization")
    override fun onCreate() {
        super.onCreate()

        initializeLogging()
        // Install the global RxJava error handler early; its courier is attached once injection is done.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(UndeliverableErrorHandler(false))
        // Must come before setCourier below, because courier is only assigned during injection.
        initializeInjection()
        (io.reactivex.plugins.RxJavaPlugins.getErrorHandler() as UndeliverableErrorHandler).setCourier(courier)
        ImageLoaderProvider.init(createImageLoader())

        // Registered after injection, which supplies the callbacks instance.
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    /**
     * Registers the telemetry receiver for the application's `SEND_ACTION` broadcasts.
     */
    @Inject
    fun registerTelemetryReceiver(
        application: Application,
        telemetrySubcomponent: TelemetryComponent,
    ) {
        // The action is the package name plus ".SEND_ACTION", so each application package listens
        // on its own action string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            application.registerReceiver(
                telemetrySubcomponent.activityHelper,
                IntentFilter("${application.packageName}.SEND_ACTION"),
                Context.RECEIVER_NOT_EXPORTED,
            )
        } else {
            application.registerReceiver(
                telemetrySubcomponent.activityHelper,
                IntentFilter("${application.packageName}.SEND_ACTION"),
            )
        }
    }

    /**
     * Installs the logging channels.
     */
    private fun initializeLogging() {
        Logger2.install(LogChannelRegistry())
    }

    /**
     * Initialize Dagger (AndroidInjection).
     */
    private fun initializeInjection() {
        val applicationComponent = DaggerApplicationComponent
            .builder()
            .applicationModule(ApplicationModule(this))
            .build()

        applicationComponent.inject(this)
    }

    override fun androidInjector(): DispatchingAndroidInjector<Any> = dispatchingAndroidInjector

    /**
     * Starts the introductory offer repository.
     */
    @SuppressLint("CheckResult")
    @Inject
    fun startServices(serviceSubcomponent: ServiceSubcomponent) {
        serviceSubcomponent.introductoryOfferRepository.introductoryOfferEligibility().subscribe()
    }

    /**
     * Hands the telemetry handlers and providers to their registries.
     */
    @Inject
    fun initializeTelemetry(telemetrySubcomponent: TelemetryComponent) {
        // Both registries are filled from the same telemetryProvider: handlers first, then
        // providers.
        telemetrySubcomponent.telemetryProvider.provideTelxConfiguration().addAdapters(telemetrySubcomponent.telemetryProvider.provideTelxHandlers())
        telemetrySubcomponent.telemetryProvider.provideTelxRegistry().addReceivers(telemetrySubcomponent.telemetryProvider.provideTelxListeners())
    }

    /**
     * Starts the offline entitlement synchronization. Whenever the stored entitlements change
     * while there is connectivity, the change is reported through the courier and a non-empty
     * set of entitlements is written through to the offline data source via the repository.
     * Also sets up the offline entitlement removal.
     *
     * @param serviceSubcomponent Contains a list of valuable internal services for repositories.
     */
    @SuppressLint("CheckResult")
    @Inject
    fun initializeOfflineEntitlementSynchronization(serviceSubcomponent: ServiceSubcomponent) {
        serviceSubcomponent.entitlementSet
            .entitlementsFlow()
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .distinctUntilChanged()
            .filter { serviceSubcomponent.connectivityService.isConnected }
            .concatMapCompletable {
                // Every change that reaches this point is reported, including an empty set, before
                // any write-through happens.
                courier.send(EntitlementsChangedEvent(it))

                // An empty set is reported but never written to the offline data source.
                if (it.isNotEmpty()) {
                    return@concatMapCompletable serviceSubcomponent.entitlementRepository.replaceEntitlements(it)
                }

                io.reactivex.Completable.complete()
            }.subscribe(
                { /* No implementation required here. */ },
                { courier.send(ProblemEvent(it)) },
            )

        // Removal is set up only after the synchronization chain above has been built.
        initializeOfflineEntitlementRemoval(serviceSubcomponent)
    }

    /**
     * Initialize the offline entitlement removal. The offline entitlements are removed when the
     * first identity event is an account creation, a login or a logout.
     *
     * @param serviceSubcomponent Contains a list of valuable internal services for repositories.
     */
    @SuppressLint("CheckResult")
    private fun initializeOfflineEntitlementRemoval(serviceSubcomponent: ServiceSubcomponent) {
        serviceSubcomponent.identityRepository
            .state
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .skip(1)
            .concatMapCompletable { identityState ->
                when (identityState.event) {
                    // Every IdentityEvent is listed and there is no else branch, so adding a
                    // constant breaks compilation here until it is handled. Only these three
                    // events clear offline entitlements.
                    IdentityEvent.ACCOUNT_CREATED,
                    IdentityEvent.LOGIN,
                    IdentityEvent.LOGOUT,
                    -> serviceSubcomponent.entitlementRepository.reset()

                    IdentityEvent.INITIALIZED,
                    IdentityEvent.ACCOUNT_UPDATED,
                    IdentityEvent.ACCOUNT_DELETED,
                    IdentityEvent.REFRESH_SUCCESS,
                    IdentityEvent.REFRESH_NEEDED,
                    -> io.reactivex.Completable.complete()
                }
            }.subscribe(
                { /* No implementation required here. */ },
                { courier.send(ProblemEvent(it)) },
            )
    }

    /**
     * Schedules a one-time task using the [StaleDataPurgeWorker].
     *
     * @param workManager entry point for scheduling this work
     */
    @Inject
    fun scheduleStaleDataPurge(workManager: WorkManager) {
        // One-time work with empty constraints, so it may run under any conditions. Linear backoff
        // from 10000 ms (WorkManager's minimum) retries after 10 s, then 20 s, then 30 s.
        val periodicWorkRequest =
            OneTimeWorkRequest.Builder(StaleDataPurgeWorker::class.java)
                .setConstraints(Constraints.Builder().build())
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                .build()

        // With KEEP, a request is dropped while unfinished work with this name exists, so repeated
        // calls never queue a second purge.
        workManager.enqueueUniqueWork(
            "UNIQUE_WORK_NAME_STALE_DATA_PURGE", ExistingWorkPolicy.KEEP, periodicWorkRequest,
        )
    }
}
