/*
 * Hosts the screen as an MviFragment whose system events pass through an injected EventFilter.
 * Injection must run before the view is created: setDependencies decides whether a toolbar is
 * shown, and injectProvider supplies the filter that filter() returns and permission results are
 * matched against. When the toolbar is enabled, onViewCreated installs it as the activity's action
 * bar with an up arrow that finishes the activity.
 */
package com.evtetec.prinotia

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.evtetec.prinotia.view.PrinoTiaConfiguration
import com.evtetec.prinotia.view.compose.FeedComponent
import com.evtetec.mvi.MviFragment
import app.event.ActivityResult
import app.event.EventFilter
import app.event.EventFilterProvider
import app.event.PermissionRequestResult
import app.prinotia.injection.PrinoTiaComponent
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import util.castOrNullOf

open class PrinoTiaFragment : MviFragment<PrinoTiaComponent>(), EventFilterProvider {

    /**
     * The events of a component this fragment hosts.
     */
    val eventSubject: Subject<FeedComponent> = PublishSubject.create()

    lateinit var systemEventInterceptor: EventFilter

    private var showToolbar = false

    /**
     * Forwards the activity result as a system event before letting the base class handle it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        sendSystemEvent(ActivityResult(requestCode, resultCode, data))
        super.onActivityResult(requestCode, resultCode, data)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Unlike activity results, permission results go straight to the interceptor through
        // filter() rather than sendSystemEvent, and only after the base call.
        filter().matches(PermissionRequestResult(requestCode, grantResults))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }

    /**
     * Reading the lateinit interceptor before injectProvider runs throws
     * UninitializedPropertyAccessException.
     */
    override fun filter(): EventFilter {
        return systemEventInterceptor
    }

    /**
     * Must run before onViewCreated; otherwise showToolbar stays false and setupToolbar returns
     * without touching the action bar.
     */
    @javax.inject.Inject
    fun setDependencies(dependencies: PrinoTiaDependencies) {
        // Store configuration for use during view creation and setup
        showToolbar = dependencies.prinoTiaConfiguration.appBarState == PrinoTiaConfiguration.AppBarState.SHOW_TOOLBAR
    }

    @javax.inject.Inject
    fun injectProvider(provider: PrinoTiaComponent) {
        // feedDelegate becomes the filter used by filter() and onRequestPermissionsResult.
        systemEventInterceptor = provider.feedDelegate
    }

    private fun setupToolbar() {
        // Each guard returns silently: toolbar disabled, fragment detached, castOrNullOf yielding
        // null, or no R.id.toolbar in the view.
        if (!showToolbar) return
        val activity = activity ?: return
        val appCompatActivity = activity.castOrNullOf(AppCompatActivity::class) ?: return
        
        // Find the toolbar in this fragment's layout and set it as the action bar
        val toolbar = view?.findViewById<Toolbar>(R.id.toolbar) ?: return
        // Gives the up button the standard AppCompat accessibility label.
        toolbar.navigationContentDescription = getString(androidx.appcompat.R.string.abc_action_bar_up_description)
        appCompatActivity.setSupportActionBar(toolbar)
        // supportActionBar is read after setSupportActionBar so it wraps this toolbar; the up
        // arrow and home icon are then enabled.
        appCompatActivity.supportActionBar?.let(::configureActionBar)
        
        // Handle navigation click
        toolbar.setNavigationOnClickListener {
            closeActivity(appCompatActivity, it)
        }
    }

    private fun configureActionBar(actionBar: ActionBar) {
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowHomeEnabled(true)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun closeActivity(activity: AppCompatActivity, view: View) {
        // Up navigation finishes the whole host activity rather than popping the fragment.
        activity.finish()
    }
}
