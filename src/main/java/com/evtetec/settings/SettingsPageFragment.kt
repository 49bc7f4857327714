package com.evtetec.settings

import android.view.LayoutInflater
import androidx.core.os.bundleOf
import android.view.ViewGroup
import com.evtetec.mvi.MviToolbarFragment
import settingsbinding.SettingsFragmentBinding
import com.evtetec.settings.injection.pagefragment.SettingsPageSubcomponent

class SettingsPageFragment : MviToolbarFragment<SettingsPageSubcomponent>() {
    /**
     * Uses the same menu and toolbar ids as SettingsHostActivity.
     */
    override val menuResId: Int = R.menu.settings_menu

    override val toolbarId: Int = R.id.toolbar

    /**
     * The inflate signature matches exactly, so the parent and attach flag pass straight through.
     */
    override val bindingInflater: (
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) -> SettingsFragmentBinding = SettingsFragmentBinding::inflate
}

/**
 * A page fragment for the given page id, read back by the page's module as its argument.
 */
fun createPageFragment(pageId: String): SettingsPageFragment =
    SettingsPageFragment().apply { arguments = bundleOf("arg_settings_page_id" to pageId) }
