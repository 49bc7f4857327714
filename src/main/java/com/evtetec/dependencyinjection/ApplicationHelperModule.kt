/*
 * Creates application-wide resource and system helpers, each a new instance built from the
 * Application. SnackbarHelper is the one exception: it is built from a StringResources instance,
 * which provideStringHelper supplies, so that provider has to be resolved first.
 */
package com.evtetec.dependencyinjection

import android.app.Application
import app.android.AssetReader
import app.android.ColorResolver
import app.android.DrawableResolver
import app.android.IntegerResources
import app.android.LayoutResources
import app.android.NotificationPermissions
import app.android.SnackbarHelper
import app.android.StringResources

class ApplicationHelperModule() {
    fun provideIntegerResources(application: Application): IntegerResources {
        return IntegerResources(application)
    }

    fun provideLayoutResources(application: Application): LayoutResources {
        return LayoutResources(application)
    }

    fun provideAssetReader(application: Application): AssetReader {
        return AssetReader(application)
    }

    fun provideColorResolver(application: Application): ColorResolver {
        return ColorResolver(application)
    }

    fun provideDrawableResolver(application: Application): DrawableResolver {
        return DrawableResolver(application)
    }

    fun provideNotificationPermissions(application: Application): NotificationPermissions {
        return NotificationPermissions(application)
    }

    /**
     * Takes the StringResources produced by provideStringHelper rather than the Application
     * itself.
     */
    fun provideStringHelperWrapper(stringHelper: StringResources): SnackbarHelper {
        return SnackbarHelper(stringHelper)
    }

    fun provideStringHelper(application: Application): StringResources {
        return StringResources(application)
    }
}
