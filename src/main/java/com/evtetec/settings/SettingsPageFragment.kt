package com.evtetec.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evtetec.mvi.MviToolbarFragment
import com.evtetec.settings.databinding.SettingsFragmentBinding
import com.evtetec.settings.injection.pagefragment.SettingsPageSubcomponent

class SettingsPageFragment : MviToolbarFragment<SettingsPageSubcomponent>() {
    /**
     * Uses the same menu and toolbar ids as SettingsHostActivity.
     */
    override fun getMenuResId(): Int = R.menu.settings_menu

    override fun getToolbarId(): Int = R.id.toolbar

    /**
     * The inflate signature matches exactly, so the parent and attach flag pass straight through.
     */
    override val viewBindingFactory: (
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) -> SettingsFragmentBinding = SettingsFragmentBinding::inflate
}
