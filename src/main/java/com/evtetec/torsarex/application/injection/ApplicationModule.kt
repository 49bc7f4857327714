/*
 * Builds the app-wide objects from the Application given at construction: some read its resources,
 * assets or preferences, some wrap it in helpers, and several just call build() on a component
 * builder passed in. Telemetry flows through TelemetryComponent.courier, which both
 * provideLifecycleCallbacks and provideCourier read. The two layout providers form a chain:
 * provideGridLayoutConfiguration turns resources into a PrismLayoutConfiguration, and
 * provideGridLayoutConfig turns its gridSpacing into item decorators.
 */
package com.evtetec.torsarex.application.injection

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import androidx.core.app.NotificationManagerCompat
import app.android.PreferenceStore
import app.android.StringResources
import app.navigation2.DeepLinkUriFactory2
import app.navigation2.SchemaUriFactory
import app.prism.layout.DefaultPrismLayoutConfiguration
import app.prism.layout.GridItemDecoration
import app.prism.layout.PrismItemDecoratorConfiguration
import app.prism.layout.PrismLayoutConfiguration
import analytics.AnalyticsTracker
import com.evtetec.courier.SendingCourier
import com.evtetec.torsarex.application.TorsaRexApplicationActivityLifecycleCallbacks
import com.evtetec.torsarex.image.ImageUrlResolverSubcomponent
import com.evtetec.torsarex.image.ScaledImageUrlResolverSubcomponent
import com.evtetec.torsarex.legacy.LegacyHelper
import com.evtetec.prism.cards.ui.helper.ImageResourceIdProvider
import com.natgeomobile.ngmagazine.R
import deviceinfo.DeviceInfo
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import cards.HorizontalSpacingDecoration
import cards.VerticalSpacingDecoration

class ApplicationModule(private val application: Application) {

    fun provideLifecycleCallbacks(
        telemetrySubcomponent: TelemetryComponent,
        preferenceRepository: PreferenceStore,
        notificationManagerCompat: NotificationManagerCompat
    ): TorsaRexApplicationActivityLifecycleCallbacks {
        // The courier is read from the telemetry component on every call rather than taken as its
        // own argument.
        return TorsaRexApplicationActivityLifecycleCallbacks(
            telemetrySubcomponent.courier,
            preferenceRepository,
            notificationManagerCompat
        )
    }

    fun getApplication(): Application = application

    /**
     * Each call makes a new holder whose value starts as null, so the code that sets the UUID and
     * the code that reads it must share one returned instance.
     */
    fun provideUuidReference(): AtomicReference<UUID> {
        return AtomicReference()
    }

    fun provideAssetManager(): AssetManager = application.assets

    fun provideU1Component(builder: AppComponentU.Builder): AppComponentU = builder.build()

    fun provideUriSchemeCatalog(stringHelper: StringResources): DeepLinkUriFactory2 {
        // The scheme text comes from a string resource, and the map of extra entries is empty.
        return SchemaUriFactory(stringHelper.getString(R.string.application_uri_scheme), mapOf())
    }

    fun provideCourier(telemetrySubcomponent: TelemetryComponent): SendingCourier {
        return telemetrySubcomponent.courier
    }

    /**
     * Uses the Application argument, which shadows the module's own property of the same name.
     */
    fun provideResourceWrapper(application: Application): DeviceInfo {
        return DeviceInfo(application.resources)
    }

    fun provideNavigationSubcomponent(builder: NavigationSubcomponent.Builder):
        NavigationSubcomponent {
            return builder.build()
        }

    fun provideEmptyImageResourceIdProvider(): ImageResourceIdProvider {
        return object : ImageResourceIdProvider {
            /**
             * Returns null whatever name is passed, so no image name resolves to a resource id
             * through this provider.
             */
            override fun resolveImageResourceId(imageName: String): Int? {
                return null
            }
        }
    }

    fun provideImageComponent(builder: ImageUrlResolverSubcomponent.ImageUrlResolverSubcomponentBuilder):
        ImageUrlResolverSubcomponent {
            return builder.build()
        }

    fun provideLegacyHelper(application: Application): LegacyHelper {
        return LegacyHelper(application)
    }

    fun provideNotificationManager(application: Application): NotificationManagerCompat =
        NotificationManagerCompat.from(application)

    /**
     * Passes the same name string that provideSharedPreferences opens.
     */
    fun provideSharedPreferencesHelper() = PreferenceStore(application, "torsarex_app_shared_prefs")

    fun provideGridLayoutConfig(
        context: Application,
        prismLayoutConfiguration: PrismLayoutConfiguration
    ): PrismItemDecoratorConfiguration {
        // toInt() truncates a fractional gridSpacing, so 42.75 gives 42, while
        // getDimensionPixelSize rounds the fixed dimensions to whole pixels. The grid decorator
        // uses the spacing on both axes, and the vertical and carousel decorators pair it with a
        // fixed dimension in opposite argument order.
        return PrismItemDecoratorConfiguration(
            verticalItemDecorator = VerticalSpacingDecoration(
                prismLayoutConfiguration.gridSpacing.toInt(),
                context.resources.getDimensionPixelSize(R.dimen.dp_8)
            ),
            carouselItemDecorator = HorizontalSpacingDecoration(
                context.resources.getDimensionPixelSize(R.dimen.dp_16),
                prismLayoutConfiguration.gridSpacing.toInt()
            ),
            gridItemDecorator = GridItemDecoration(
                verticalSpace = prismLayoutConfiguration.gridSpacing.toInt(),
                horizontalSpace = prismLayoutConfiguration.gridSpacing.toInt()
            )
        )
    }

    fun provideGridLayoutConfiguration(application: Application): PrismLayoutConfiguration {
        // getDimension returns unrounded pixels for the current density; for example, a 16dp value
        // at density 2.625 gives 42.0.
        return DefaultPrismLayoutConfiguration(
            application.resources.getInteger(R.integer.prism_grid_count),
            application.resources.getDimension(R.dimen.dp_16)
        )
    }

    fun provideImageSubcomponent(builder: ScaledImageUrlResolverSubcomponent.ScaledImageUrlResolverSubcomponentBuilder):
        ScaledImageUrlResolverSubcomponent = builder.build()

    fun provideServiceSubcomponent(builder: ServiceSubcomponent.Builder):
        ServiceSubcomponent = builder.build()

    fun provideShareIntentHelper(stringHelper: StringResources): AnalyticsTracker {
        return AnalyticsTracker(
            stringHelper.getString(R.string.share_intent_chooser_title)
        )
    }

    fun provideTelemetrySubcomponent(builder: TelemetryComponent.Builder):
        TelemetryComponent = builder.build()

    fun provideSharedPreferences(application: Application): SharedPreferences {
        // MODE_PRIVATE limits the file to this app, and Android hands back the same
        // SharedPreferences object for a given name within a process.
        return application.getSharedPreferences("torsarex_app_shared_prefs", Context.MODE_PRIVATE)
    }
}
