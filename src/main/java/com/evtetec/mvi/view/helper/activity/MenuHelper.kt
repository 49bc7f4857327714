/*
 * Applies per-item settings to a toolbar activity's options menu. updateMenuItems stores a
 * preparer closure on the activity and invalidates the menu, so the settings are reapplied on each
 * menu preparation until the next update replaces them. For each matching item, visibility and
 * title are set first. Then one of three paths is taken: a progress-style action view, a plain
 * item click listener, or an image button showing an override drawable.
 */
package com.evtetec.mvi.view.helper.activity

import android.annotation.SuppressLint
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.MenuItemCompat
import com.evtetec.extensions.setGone
import com.evtetec.extensions.show
import com.evtetec.mvi.MviToolbarActivity
import com.evtetec.mvi.R

/**
 * Menu helper, intended to be used by a Toolbar Activity for easily setting a menu. Setting the menu
 * calls invalidateOptionsMenu for you, so you don't need to and shouldn't.
 */
class MenuHelper(private val activity: MviToolbarActivity<*>) {
    /**
     * Settings for one menu item. The id selects the item, and clickListener is called from
     * whichever view or item path applyMenuItem wires up.
     */
    data class MenuItemProperties(
        @IdRes val id: Int,
        val showItem: Boolean,
        val clickListener: MenuItem.OnMenuItemClickListener,
        @DrawableRes val drawableOverload: Int? = null,
        val title: String? = null,
        val iconColor: Int? = null,
        val showProgressBar: Boolean = false,
        val contentDescription: String? = null
    )

    fun updateMenuItems(properties: Iterable<MenuItemProperties>) {
        /**
         * Replaces any earlier preparer. The closure keeps the given properties and reruns over
         * them on every menu preparation, doing nothing for a null menu.
         */
        activity.optionsMenuPreparer = { _, menu ->
            menu?.let {
                for (item in properties) {
                    applyMenuItem(item, menu)
                }
            }
        }
        activity.invalidateOptionsMenu()
    }

    fun updateMenuItems(vararg properties: MenuItemProperties) {
        activity.optionsMenuPreparer = { _, menu ->
            menu?.let {
                for (item in properties) {
                    applyMenuItem(item, menu)
                }
            }
        }
        activity.invalidateOptionsMenu()
    }

    private fun applyMenuItem(properties: MenuItemProperties, menu: Menu) {
        // Ids not present in the menu are skipped without error.
        val item = menu.findItem(properties.id) ?: return
        item.isVisible = properties.showItem
        // A null or blank title keeps the item's current title.
        properties.title?.let { if (it.isNotBlank()) item.title = it }
        // This runs on every path: when the inflated layout is an ImageButton, it is installed as
        // the item's action view before the branch below.
        val button = createActionButton(item, properties)

        // For example, showProgressBar false with drawableOverload set and an ImageButton inflated
        // reaches the last branch, while a null drawableOverload takes the middle branch.
        when {
            properties.showProgressBar -> {
                val actionView = inflateActionView()
                // The layout must contain this id, or the !! throws. The icon is shown with the
                // override drawable, or hidden without one.
                actionView.findViewById<ImageView>(R.id.action_bar_icon_icon)!!.apply button@{
                    properties.drawableOverload?.let {
                        setImageResource(it)
                        show()
                    } ?: setGone()
                }

                item.apply {
                    actionView.setOnClickListener { invokeClick(properties, item, it) }
                    this.actionView = actionView
                    // The inflated view replaces the button set by createActionButton, and the
                    // item's own icon is dropped.
                    this.icon = null
                }
            }
            properties.drawableOverload == null || button == null -> {
                item.setOnMenuItemClickListener {
                    invokeClickListener(properties, it)
                }
            }
            else -> {
                button.apply {
                    setImageResource(properties.drawableOverload)
                    // Tints the drawable the button now holds; without iconColor, the drawable
                    // keeps its colours.
                    properties.iconColor?.let { color ->
                        DrawableCompat.setTint(drawable, color)
                    }
                }
            }
        }
    }

    private fun invokeButtonClick(
        properties: MenuItemProperties,
        menuItem: MenuItem,
        view: View
    ) {
        // Forwards to the listener and ignores its Boolean result, because view click listeners
        // return nothing.
        properties.clickListener.onMenuItemClick(menuItem)
    }

    private fun invokeClick(
        properties: MenuItemProperties,
        menuItem: MenuItem,
        view: View
    ) {
        properties.clickListener.onMenuItemClick(menuItem)
    }

    private fun invokeClickListener(
        properties: MenuItemProperties,
        menuItem: MenuItem
    ): Boolean {
        return properties.clickListener.onMenuItemClick(menuItem)
    }

    @SuppressLint("InflateParams")
    private fun inflateButtonView(): View {
        val layoutInflater = activity.layoutInflater
        return layoutInflater.inflate(R.layout.activity_toolbar_action_view, null, false)
    }

    @SuppressLint("InflateParams")
    private fun inflateActionView(): View {
        val layoutInflater = activity.layoutInflater
        return layoutInflater.inflate(R.layout.activity_toolbar_action_view_image, null, false)
    }

    private fun createActionButton(
        menuItem: MenuItem,
        properties: MenuItemProperties
    ): ImageButton? = inflateButtonView().apply {
        if (this is ImageButton) {
            setImageDrawable(menuItem.icon)
            setOnClickListener { invokeButtonClick(properties, menuItem, it) }
            // Falls back from the explicit description to the item's content description, then to
            // its title.
            contentDescription = properties.contentDescription
                ?: MenuItemCompat.getContentDescription(menuItem)
                ?: menuItem.title
            menuItem.actionView = this
        }
    } as? ImageButton
}
