/*
 * Activity that runs the boot sequence on MviActivity with a BootstrapComponent; its
 * BootstrapDependencies field is filled by injection.
 */
package com.evtetec.bootstrap.activity.bootstrap

import com.evtetec.bootstrap.activity.bootstrap.injection.BootstrapComponent
import com.evtetec.bootstrap.activity.bootstrap.injection.BootstrapDependencies
import com.evtetec.mvi.MviActivity
import javax.inject.Inject

/**
 * Bootstrap activity to handle the boot sequence
 */
class BootstrapActivity : MviActivity<BootstrapComponent>() {
    @Inject
    lateinit var injector: BootstrapDependencies
}
