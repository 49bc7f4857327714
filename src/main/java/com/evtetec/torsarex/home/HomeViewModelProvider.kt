/*
 * Fetches the HomeViewModel scoped to the given activity, so repeated calls return the same
 * instance.
 */
package com.evtetec.torsarex.home

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.evtetec.activity.home.viewmodel.HomeViewModel

class HomeViewModelProvider {

    /**
     * The result is cached per activity, so it survives configuration changes.
     */
    fun getViewModel(activity: AppCompatActivity): HomeViewModel {
        return ViewModelProvider(activity)[HomeViewModel::class.java]
    }
}
