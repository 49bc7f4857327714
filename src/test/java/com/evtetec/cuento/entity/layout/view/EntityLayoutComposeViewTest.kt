package com.evtetec.cuento.entity.layout.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.dialog.DialogFactory
import card.mapper.ObservableProvider
import com.evtetec.courier.NoOpCourier
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.entity.layout.injection.EntityLayoutViewDependencies
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState
import com.evtetec.cuento.entity.layout.viewmodel.LayoutAction
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.relay.LifecycleEvent
import io.reactivex.subjects.PublishSubject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ui.layout.LayoutIdentifier

@RunWith(RobolectricTestRunner::class)
class EntityLayoutComposeViewTest {
    @Test
    fun contentThatChangesWhilePausedIsRefreshedOnEachLaterResume() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val ui = EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies(CuentoApplicationThemeConfiguration(), LayoutThemeConfiguration())
        val lifecycle = PublishSubject.create<LifecycleEvent>()
        val contentChanges = PublishSubject.create<Any>()
        val identifier = LayoutIdentifier.IdIdentifier("science")
        val view = EntityLayoutComposeView(ui.applicationTheme, ui.themeConfiguration, ui.customThemeConfiguration,
            EntityLayoutConfiguration(), ui.header, ui.title, activity.supportFragmentManager, { Fragment() }, null,
            ActivityHelper(activity), NoOpCourier, lifecycle, ObservableProvider { contentChanges }, { _, _ -> null }, null,
            DialogFactory(activity.supportFragmentManager), ui.errorView, ui.loadingView,
            EntityLayoutViewState(identifier, EntityLayoutViewState.LayoutState.Loading), {})
        val intents = view.intents.test()
        lifecycle.onNext(LifecycleEvent.ResumeEvent)
        repeat(2) {
            lifecycle.onNext(LifecycleEvent.PauseEvent)
            contentChanges.onNext(Unit)
            lifecycle.onNext(LifecycleEvent.ResumeEvent)
        }
        intents.assertValues(LayoutAction.Refresh(identifier), LayoutAction.Refresh(identifier))
    }
}
