/*
 * Exposes objects the given activity already owns: its saved-state registry, its support fragment
 * manager, and the activity itself as a ViewModelStoreOwner. Injected code therefore shares these
 * with the activity instead of getting new ones.
 */
package com.evtetec.dependencyinjection

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry

/**
 * Provides accessors to activity scoped objects.
 */
class ActivityScopeModule() {
    fun provideSavedStateRegistry(activity: AppCompatActivity): SavedStateRegistry {
        return activity.savedStateRegistry
    }

    fun provideSupportFragmentManager(activity: FragmentActivity): FragmentManager {
        return activity.supportFragmentManager
    }

    /**
     * Returns the same activity object, so view models kept through this owner live in that
     * activity's store.
     */
    fun provideViewModelStoreOwner(activity: AppCompatActivity): ViewModelStoreOwner {
        return activity
    }
}
