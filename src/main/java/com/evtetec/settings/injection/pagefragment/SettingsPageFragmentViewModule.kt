/*
 * Assembles the view side of the settings page: the card presenters that render each item type,
 * the mapper and list adapter built on them, the page view, and three streams that turn purchase
 * events into page actions. The AdaptersByClass from provideAdapterDelegate is what
 * provideSettingsContentTransformer and providePinwheelAdapter take, and their results are among
 * the inputs of provideView. The purchase streams carry events only when
 * settingsConfiguration.isPurchaseEnabled is true. The remaining methods create preference stores
 * from the Application.
 */
package com.evtetec.settings.injection.pagefragment

import android.app.Activity
import android.app.Application
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.SavedStateRegistry
import app.adapters.AdaptersByClass
import app.android.SnackbarHelper
import app.android.StringResources
import app.content2.AutoPlaySettings
import app.content2.DownloadPreferenceStore
import app.content2.NotificationsSettings
import app.content2.OneIdTestUrlSettings
import app.content2.SettingsItemMapper
import app.dialog.DialogFactory
import app.settings.SettingsConfiguration
import app.settings.SettingsDependencies
import app.settingscore.SettingsDrawables
import app.token.TokenStore
import cards.BindablePresenter
import cards.CardPresenter
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.mvi.view.helper.activity.ActionBarHelper
import com.evtetec.purchase.PurchaseState
import com.evtetec.entitlement.dtci.DtciEntitlement
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.settings.SettingsPageFragment
import com.evtetec.settings.adapter.ChevronLinkAdapter
import com.evtetec.settings.adapter.ChevronRowAdapter
import com.evtetec.settings.adapter.PaywallAdapter
import com.evtetec.settings.adapter.RadioGroupAdapter
import com.evtetec.settings.adapter.SettingsFragmentItemAdapter
import com.evtetec.settings.adapter.SpacingCardAdapter
import com.evtetec.settings.adapter.SubtitleRowAdapter
import com.evtetec.settings.adapter.SwitchCardAdapter
import com.evtetec.settings.adapter.TextCardAdapter
import com.evtetec.settings.adapter.TitleCardAdapter
import com.evtetec.settings.data.DefaultDownloadSettingsPreferenceRepository
import com.evtetec.settings.view.pagefragment.PageAction
import com.evtetec.settings.view.pagefragment.SettingsPageFragmentView
import com.solrotix.application.pinwheel.binder.CardCollectionAdapter
import domain.entitlement.EntitlementSet
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent
import ui.cards.CardAdapter

class SettingsPageFragmentViewModule {

    /**
     * Hands the view the cast inflater taken from settingsDependencies, and tags every error the
     * view reports with SettingsPageFragmentView's class name.
     */
    fun provideView(
        stringHelper: StringResources,
        materialAlertModal: DialogFactory,
        pinwheelAdapter: CardAdapter,
        settingsContentTransformer: SettingsItemMapper,
        toolbarHelper: ActionBarHelper?,
        snackBarHelper: SnackbarHelper,
        oneIdRepository: OneIdRepository,
        tokenRepository: TokenStore,
        entitlementRepository: EntitlementSet<DtciEntitlement>,
        lifecycleEventRelay: LifecycleEventRelay,
        savedStateRegistry: SavedStateRegistry,
        settingsDependencies: SettingsDependencies,
        exceptionHandler: (String, Throwable) -> Unit
    ): SettingsPageFragmentView {
        return SettingsPageFragmentView(
            stringHelper,
            materialAlertModal,
            pinwheelAdapter,
            settingsContentTransformer,
            toolbarHelper,
            snackBarHelper,
            oneIdRepository,
            tokenRepository,
            entitlementRepository,
            lifecycleEventRelay,
            settingsDependencies.castViewInflater,
            savedStateRegistry,
            { exceptionHandler(SettingsPageFragmentView::class.java.name, it) }
        )
    }

    fun provideSettingsContentTransformer(adapterDelegate: AdaptersByClass): SettingsItemMapper {
        return SettingsItemMapper(adapterDelegate)
    }

    /**
     * Creates the delegate that maps item classes to card presenters: the fixed presenters plus
     * any brand-specific ones from the configuration, then a CardCollectionAdapter registered
     * under its own class.
     */
    fun provideAdapterDelegate(
        context: Activity,
        settingsPageFragment: SettingsPageFragment,
        settingsDependencies: SettingsDependencies
    ): AdaptersByClass {
        val adaptersByClass = AdaptersByClass(
            createAdapters(settingsPageFragment.childFragmentManager,
                settingsDependencies.settingsConfiguration.brandSpecificItemAdapters)
        )

        // Nested card collections bind their items through this same delegate.
        val innerViewPool = RecyclerView.RecycledViewPool()
        // All nested collections draw views from the one innerViewPool created in this call, so
        // views scrolled out of one inner list can be reused by another. The divider drawable is
        // resolved against the Activity passed in.
        adaptersByClass.registerItemAdapter(
            CardCollectionAdapter::class.java, CardCollectionAdapter(
                innerViewPool, adaptersByClass, ContextCompat.getDrawable(context, SettingsDrawables.DIVIDER)
            )
        )

        return adaptersByClass
    }

    /**
     * Returns the ten built-in presenters followed by brandSpecificItemAdapters, so an empty brand
     * list leaves just those ten. PaywallAdapter is the only one given a fragment manager, and it
     * is the settings fragment's child manager.
     */
    private fun createAdapters(
        fragmentManager: FragmentManager,
        brandSpecificItemAdapters: List<BindablePresenter<*>>
    ): List<CardPresenter<*>> {
        return listOf<CardPresenter<out Any>>(
            TitleCardAdapter(),
            RadioGroupAdapter(),
            SwitchCardAdapter(),
            TextCardAdapter(),
            SpacingCardAdapter(),
            SettingsFragmentItemAdapter(),
            ChevronRowAdapter(),
            ChevronLinkAdapter(),
            SubtitleRowAdapter(),
            PaywallAdapter(fragmentManager)
        ) + brandSpecificItemAdapters
    }

    fun providePurchaseEventObservable(
        settingsDependencies: SettingsDependencies,
        settingsConfiguration: SettingsConfiguration
    ): Observable<PageAction> {
        // Maps each state from the purchase provider to at most one action. Error closes the page,
        // Restored with an empty purchase list reloads it, and Restored with purchases or any
        // other state emits nothing. For example, a restore that finds zero purchases yields a
        // single Reload.
        return if (settingsConfiguration.isPurchaseEnabled) {
            settingsDependencies.purchaseProvider.getPurchaseState()
                .flatMap {
                    when (it) {
                        is PurchaseState.Error -> {
                            Observable.just(PageAction.Close)
                        }
                        is PurchaseState.Restored -> {
                            if (it.purchases.isEmpty()) {
                                Observable.just(PageAction.Reload)
                            } else {
                                Observable.empty()
                            }
                        }
                        else -> {
                            Observable.empty()
                        }
                    }
                }
        } else {
            // With purchases disabled, this stream and the two below complete at once, so
            // subscribers get no actions and no error.
            Observable.empty()
        }
    }

    fun providePurchaseActivatedEventObservable(
        settingsDependencies: SettingsDependencies,
        settingsConfiguration: SettingsConfiguration
    ): Observable<PageAction> {
        return if (settingsConfiguration.isPurchaseEnabled) {
            // Each purchase from the activator becomes two actions in order, Purchase carrying it
            // and then Resume, so n purchases give 2n actions.
            settingsDependencies.purchaseActivator.getPurchases()
                .flatMap {
                    Observable.just(
                        PageAction.Purchase(it),
                        PageAction.Resume
                    )
                }
        } else {
            Observable.empty()
        }
    }

    fun providePurchaseActivationErrorObservable(
        settingsDependencies: SettingsDependencies,
        settingsConfiguration: SettingsConfiguration
    ): Observable<PageAction> {
        return if (settingsConfiguration.isPurchaseEnabled) {
            // No filtering happens here: every value from the activator's purchase state stream is
            // wrapped as an ActivationError action.
            settingsDependencies.purchaseActivator.getPurchaseState()
                .map {
                    PageAction.ActivationError(it)
                }
        } else {
            Observable.empty()
        }
    }

    fun providePinwheelAdapter(
        delegate: AdaptersByClass,
        pinwheelCardEventPublishSubject: PublishSubject<CardEvent>
    ): CardAdapter {
        return CardAdapter(delegate, pinwheelCardEventPublishSubject)
    }

    /**
     * Each store below receives the Application rather than the Activity as its context.
     */
    fun provideAutoPlaySettingsPreferenceRepository(
        application: Application
    ): AutoPlaySettings {
        return AutoPlaySettings(application)
    }

    /**
     * Callers get the DefaultDownloadSettingsPreferenceRepository implementation, typed only as
     * DownloadPreferenceStore.
     */
    fun provideDownloadSettingsPreferenceRepository(
        application: Application
    ): DownloadPreferenceStore {
        return DefaultDownloadSettingsPreferenceRepository(application)
    }

    fun provideNotificationSettingsPreferenceRepository(
        application: Application
    ): NotificationsSettings {
        return NotificationsSettings(application)
    }

    fun provideOneIdTestUrlSettingsPreferenceRepository(
        application: Application
    ): OneIdTestUrlSettings {
        return OneIdTestUrlSettings(application)
    }
}
