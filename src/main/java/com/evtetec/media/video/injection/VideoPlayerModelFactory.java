/*
 * Assembles a VideoPlayerViewHelpers from five inputs, an ActivityHelper, StringResources, a
 * ColorResolver, a SnackbarHelper and Android Resources, by handing them to
 * VideoPlayerViewModule.createViewHelpers. Each input arrives through its own Provider, which
 * get() queries once per call in constructor order before calling the static
 * provideVideoPlayerModel. The static method can be reused with values already in hand, and it
 * null-checks the module's result.
 */
package com.evtetec.media.video.injection;

import android.content.res.Resources;

import com.evtetec.helper.activity.ActivityHelper;

import app.android.ColorResolver;
import app.android.SnackbarHelper;
import app.android.StringResources;

import javax.inject.Provider;

public final class VideoPlayerModelFactory implements dagger.internal.Factory<VideoPlayerViewHelpers> {
    private final VideoPlayerViewModule module;

    private final Provider<ActivityHelper> activityHelperProvider;

    private final Provider<StringResources> stringResourcesProvider;

    private final Provider<ColorResolver> colorResolverProvider;

    private final Provider<SnackbarHelper> snackbarHelperProvider;

    /**
     * Android Resources, distinct from the StringResources provider above; it reaches
     * createViewHelpers as the last argument, resources2.
     */
    private final Provider<Resources> resourcesProvider;

    public VideoPlayerModelFactory(VideoPlayerViewModule module,
            Provider<ActivityHelper> activityHelperProvider, Provider<StringResources> stringResourcesProvider,
            Provider<ColorResolver> colorResolverProvider, Provider<SnackbarHelper> snackbarHelperProvider,
            Provider<Resources> resourcesProvider) {
        this.module = module;
        this.activityHelperProvider = activityHelperProvider;
        this.stringResourcesProvider = stringResourcesProvider;
        this.colorResolverProvider = colorResolverProvider;
        this.snackbarHelperProvider = snackbarHelperProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static VideoPlayerModelFactory create(VideoPlayerViewModule module,
            Provider<ActivityHelper> activityHelperProvider, Provider<StringResources> stringResourcesProvider,
            Provider<ColorResolver> colorResolverProvider, Provider<SnackbarHelper> snackbarHelperProvider,
            Provider<Resources> resourcesProvider) {
        return new VideoPlayerModelFactory(module, activityHelperProvider, stringResourcesProvider,
                colorResolverProvider, snackbarHelperProvider, resourcesProvider);
    }

    /**
     * The two resource parameters have different types, so StringResources arrives as resources
     * and Android Resources as resources2, and the compiler rejects a swap between them.
     */
    public static VideoPlayerViewHelpers provideVideoPlayerModel(VideoPlayerViewModule module,
            ActivityHelper activityHelper, StringResources resources,
            ColorResolver colorResolver, SnackbarHelper snackbarHelper, Resources resources2) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createViewHelpers(activityHelper, resources,
                colorResolver, snackbarHelper, resources2));
    }

    @Override
    public VideoPlayerViewHelpers get() {
        // Providers are invoked left to right, so the ActivityHelper is obtained first and
        // Resources last; each call gathers fresh inputs and calls createViewHelpers again.
        return provideVideoPlayerModel(module, activityHelperProvider.get(), stringResourcesProvider.get(),
                colorResolverProvider.get(), snackbarHelperProvider.get(), resourcesProvider.get());
    }
}
