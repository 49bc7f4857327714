/*
 * Action bar helper bound to a host activity that also keeps a toolbar fragment reference.
 */
package com.evtetec.mvi.view.helper.activity

import androidx.appcompat.app.AppCompatActivity
import com.evtetec.mvi.MviToolbarFragment

class FragmentHelper(
    private val fragment: MviToolbarFragment<*>,
    activity: AppCompatActivity
) : ActionBarHelper(activity)
