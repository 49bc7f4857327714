/*
 * Dagger module that supplies CardsComponent by passing the injected AppCompatActivity to its
 * Factory's create method.
 */
package com.evtetec.torsarex.prinotia.injection

import androidx.appcompat.app.AppCompatActivity
import catalog.CardsComponent
import dagger.Module
import dagger.Provides

@Module
class PrinoTiaPresenterModule {

    @Provides
    fun providePresenter(activity: AppCompatActivity, factory: CardsComponent.Factory): CardsComponent {
        return factory.create(activity)
    }

}
