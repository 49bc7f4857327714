/*
 * Dagger module that binds a single UpsellDismissRepository per KatmandoScope component, built
 * from the Application it receives.
 */
package com.evtetec.torsarex.application.injection.service

import android.app.Application

import com.evtetec.torsarex.repository.UpsellDismissRepository

import dagger.Module
import dagger.Provides

@Module
class AppRepositoryModule {

    @KatmandoScope
    @Provides
    fun provideLocalRepository(application: Application) = UpsellDismissRepository(application)
}
