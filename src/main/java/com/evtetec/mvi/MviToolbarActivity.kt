/*
 * Activity base class that binds the MVI cycle to itself as a host that can serve both
 * binding-based and Compose views. The binding path applies a theme, inflates the binding into the
 * content area and installs the toolbar as the support action bar. The options menu is inflated
 * from menuResId and can then be adjusted through optionsMenuPreparer. The home item sends a
 * Create event into the cycle, and back presses can be switched off with blockBackPress.
 */
package com.evtetec.mvi

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.annotation.IdRes
import androidx.annotation.MenuRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import app.event.Create
import app.event.Stop
import com.evtetec.dependencyinjection.MviComponent
import com.evtetec.mvi.LifecycleHost.ComposeHost
import com.evtetec.mvi.LifecycleHost.ViewBindingHost

abstract class MviToolbarActivity<D : MviComponent<*, *>> : MviActivity<D>() {
    @get:IdRes
    abstract val toolbarId: Int
    @get:MenuRes
    abstract val menuResId: Int

    /**
     * When true, back presses are ignored. Defaults to false, so back navigation works by default.
     */
    var blockBackPress: Boolean = false

    /**
     * Lets subclasses adjust the options menu. This is called directly from [onPrepareOptionsMenu].
     */
    var optionsMenuPreparer: (MenuInflater, Menu) -> Unit = { _, _ -> }

    /**
     * This is final so that no subclass can skip binding the cycle to its host.
     */
    final override fun onInitialize() {
        initializeCycle()
    }

    override fun onBackPressed() {
        if (!blockBackPress) {
            super.onBackPressed()
        }
    }

    /**
     * Inflates a menu with [menuResId].
     */
    final override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // A menuResId of 0 means there is no menu to inflate. The method still returns true, so
        // the menu is shown even if empty.
        if (menuResId != 0) {
            menuInflater.inflate(menuResId, menu)
        }
        return true
    }

    /**
     * If the home button in the toolbar is selected, a [Create] event is
     * sent through the cycle, otherwise the event is passed to the parent.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            sendSystemEvent(Create)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Invokes [optionsMenuPreparer] with this activity's [MenuInflater] and the given [Menu].
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)
        optionsMenuPreparer.invoke(menuInflater, menu)
        return true
    }

    private fun initializeCycle() {
        // The object implements both host kinds, so the binder's type check picks whichever one
        // matches the view.
        mviCycleFacade.bindToHost(object: ViewBindingHost, ComposeHost {
            override val lifecycle: Lifecycle = this@MviToolbarActivity.lifecycle

            override fun setComposeContent(composition: @Composable () -> Unit): View {
                setContent {
                    composition()
                }
                // setContent places its view as the first child of the content frame, so child 0
                // is the composed view. The !! throws if the content frame is absent.
                return findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
            }

            override fun inflateViewBinding(
                @StyleRes themeResId: Int,
                viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding
            ): ViewBinding {
                // A value of 0 keeps the current theme. setTheme has to come before inflation,
                // because the inflater takes this activity's theme.
                if (themeResId != 0) {
                    setTheme(themeResId)
                }
                // attachToRoot is false, so the content frame only supplies layout params.
                // setContentView attaches the root on the next line.
                val binding = viewBindingFactory(
                    LayoutInflater.from(this@MviToolbarActivity),
                    findViewById(android.R.id.content),
                    false
                )
                setContentView(binding.root)
                // The toolbar is null when toolbarId is not in the inflated layout. In that case
                // the description is skipped and null goes to setSupportActionBar.
                val toolbar = findViewById<Toolbar>(toolbarId)
                toolbar?.setNavigationContentDescription(getString(com.evtetec.ui.R.string.navigation_content_description))
                setSupportActionBar(toolbar)
                return binding
            }
        })
    }
}
