package com.evtetec.bootstrap.activity.bootstrap.viewmodel

import android.app.Activity
import android.net.Uri
import bootstrap.LaunchResultSource
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapViewState.Status
import com.evtetec.courier.NoOpCourier
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BootstrapResultFactoryTest {
    private val went = mutableListOf<String>()
    private var booted = false
    private val activity = Robolectric.buildActivity(Activity::class.java).get()

    private fun factory(update: Maybe<(Activity) -> Unit> = Maybe.empty(), link: Maybe<() -> Unit> = Maybe.just { went += "link" }) =
        BootstrapResultFactory(
            object : ApplicationVersionCheckService { override fun getNavigationFunction() = update },
            Completable.fromAction { booted = true },
            object : LaunchResultSource { override fun create() = Single.just<() -> Unit> { went += "launch" } },
            object : DeeplinkResolver { override fun resolveDeeplink(deeplink: Uri) = link },
            { went += "home" },
            NoOpCourier
        )

    private fun navigate(factory: BootstrapResultFactory, strategy: LaunchStrategy) =
        (factory.process(BootstrapIntent.Initialize(strategy)).blockingFirst() as BootstrapResult.BootstrapProcessComplete)
            .navigationFunction(activity)

    @Test
    fun bootRunsThenTheLinkOrTheLaunchOrHomeDecides() {
        navigate(factory(), LaunchStrategy.DeepLink(Uri.parse("torsarex://issue/1")))
        navigate(factory(), LaunchStrategy.Default)
        navigate(factory(link = Maybe.empty()), LaunchStrategy.DeepLink(Uri.parse("torsarex://nothing")))
        assertEquals(listOf("link", "launch", "home"), went)
        assertEquals(true, booted)
    }

    @Test
    fun aRequiredUpdateSkipsTheBoot() {
        navigate(factory(update = Maybe.just { went += "update" }), LaunchStrategy.Default)
        assertEquals(listOf("update"), went)
        assertFalse(booted)
    }

    @Test
    fun theNextScreenStartsOnlyWhenBootAndAnimationAreBothDone() {
        val running = BootstrapViewState(BootstrapViewState.Variant.ProcessStatus(
            BootstrapViewState.BootstrapState(Status.Running) { },
            BootstrapViewState.AnimationState(Status.Running, BootstrapViewState.AnimationType.Splash)))
        val reduce = BootstrapViewStateReducer()
        val effects = BootstrapReducer()
        val complete = BootstrapResult.BootstrapProcessComplete { went += "next" }
        val booted = reduce.reduce(running, complete)
        assertNull(effects.createSideEffect(complete, running, booted))
        val done = reduce.reduce(booted, BootstrapResult.Started)
        (effects.createSideEffect(BootstrapResult.Started, booted, done) as ActivityEffect.StartActivity).activityNavigation(activity)
        assertEquals(listOf("next"), went)
        assertEquals(BootstrapViewState(BootstrapViewState.Variant.Idle),
            reduce.reduce(BootstrapViewState(BootstrapViewState.Variant.Idle), BootstrapResult.Started))
    }
}
