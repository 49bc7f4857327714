/*
 * Fragment base class that inflates its view binding and binds it to the MVI cycle exactly once
 * per view. With no menu, binding happens during view creation. With a menu, binding waits until
 * the MenuProvider's onCreateMenu, which is registered against the view lifecycle at RESUMED. On
 * each resume the toolbar is installed as the host activity's action bar. onDestroyView clears the
 * binding and the bound flag, so a recreated view is bound again.
 */
package com.evtetec.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.MenuRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import app.event.Create
import com.evtetec.dependencyinjection.MviComponent
import com.evtetec.extensions.withActivity

abstract class MviToolbarFragment<D : MviComponent<*, *>> : MviFragment<D>(), MenuProvider {
    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding
    @get:IdRes
    abstract val toolbarId: Int
    @get:MenuRes
    open val menuResId: Int = 0

    private var binding: ViewBinding? = null
    /**
     * Guards against binding the same view twice. It is reset in onDestroyView.
     */
    private var viewBound = false

    override fun onResume() {
        super.onResume()
        attachToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (hasMenu()) {
            withActivity {
                val menuHost = it as MenuHost
                // The cast throws if the activity is not a MenuHost. The provider is active only
                // while the view lifecycle is at least RESUMED, and it is removed when that
                // lifecycle is destroyed.
                menuHost.addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
            }
        }
    }

    override fun onCreateViewInternal(inflater: LayoutInflater, container: ViewGroup?): View {
        val viewBinding = bindingInflater.invoke(inflater, container, false).also {
            binding = it
        }

        // When a menu exists, binding is left to onCreateMenu.
        if (!hasMenu() && !viewBound) {
            bindView(viewBinding)
        }

        return viewBinding.root
    }

    /**
     * This is final so cleanup always runs. Subclasses use onBindingDestroyed instead.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        viewBound = false
        onBindingDestroyed()
    }

    /**
     * Inflates [menuResId] into the [Menu] instance.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        if (hasMenu()) {
            menuInflater.inflate(menuResId, menu)
        }
        // onCreateMenu can run again when the menu is rebuilt, and viewBound stops a second bind.
        // requireNotNull throws if the view exists but the binding was cleared.
        if (view != null && !viewBound) {
            bindView(requireNotNull(binding))
        }
    }

    /**
     * If the home button in the toolbar is selected, sends a [Create] event through the cycle. Otherwise,
     * returns false.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            sendSystemEvent(Create)
            return true
        }
        return false
    }

    protected open fun onBindingDestroyed() {}

    private fun hasMenu(): Boolean = menuResId != 0

    private fun bindView(viewBinding: ViewBinding) {
        mviCycleFacade.bindToView(viewBinding, viewLifecycleOwner.lifecycle)
        viewBound = true
    }

    private fun attachToolbar() {
        // If the fragment is not attached to an activity, there is nothing to attach the toolbar
        // to.
        val activity = activity ?: return
        if (activity is AppCompatActivity) {
            val toolbar = view?.findViewById<Toolbar>(toolbarId)
            toolbar?.setNavigationContentDescription(getString(com.evtetec.ui.R.string.navigation_content_description))
            activity.setSupportActionBar(toolbar)
        }
    }
}
