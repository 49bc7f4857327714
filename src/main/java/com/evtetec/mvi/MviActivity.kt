/*
 * Base activity that takes an MviViewBinder and an event bus from the injected component D and
 * binds the binder to itself during onCreate. The host object it passes lets the binder either set
 * Compose content or inflate a view binding, each becoming the activity's content view.
 */
package com.evtetec.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import com.evtetec.dependencyinjection.MviComponent
import app.event.EventBusSource
import androidx.activity.compose.setContent

abstract class MviActivity<D : MviComponent<*, *>> : dagger.android.support.DaggerAppCompatActivity() {
    lateinit var mviCycleFacade: MviViewBinder<*, *>
    private lateinit var systemEventRelay: EventBusSource

    private fun initializeCycle() {
        mviCycleFacade.bindToHost(object : LifecycleHost.ViewBindingHost, LifecycleHost.ComposeHost {
            override val lifecycle: Lifecycle = this@MviActivity.lifecycle

            override fun setComposeContent(composition: @Composable () -> Unit): View {
                this@MviActivity.setContent(content = {
                        composition.invoke()
                    })
                // Compose places its view as the first child of android.R.id.content, so that
                // child is returned as the bound view.
                return findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
            }

            override fun inflateViewBinding(
                themeResId: Int,
                viewBindingFactory: ViewBindingFactory
            ): androidx.viewbinding.ViewBinding {
                // A themeResId of 0 means keep the current theme; otherwise the theme is set
                // before inflating so the inflater uses it.
                if (themeResId != 0) {
                    setTheme(themeResId)
                }
                // Inflated with attachToParent false; setContentView then attaches the root.
                return viewBindingFactory.invoke(
                    LayoutInflater.from(this@MviActivity),
                    findViewById(android.R.id.content),
                    false
                ).run {
                    setContentView(root)
                    this
                }
            }

        })
    }

    open fun onPreCreate() {}

    /**
     * A subclass overriding this without calling super leaves the binder unbound.
     */
    open fun onInitialize() {
        initializeCycle()
    }


    protected fun sendSystemEvent(event: MviEvent) = systemEventRelay.emit(event)

    @javax.inject.Inject
    fun injectDependencies(dependencyProvider: D) {
        mviCycleFacade = dependencyProvider.getCycle()
        systemEventRelay = dependencyProvider.getRouter()
    }

    /**
     * Final so this order is kept: onPreCreate runs before super.onCreate, where
     * DaggerAppCompatActivity injects, so mviCycleFacade is not yet set there; onInitialize runs
     * after injection.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        onPreCreate()
        super.onCreate(savedInstanceState)
        onInitialize()
    }
}
