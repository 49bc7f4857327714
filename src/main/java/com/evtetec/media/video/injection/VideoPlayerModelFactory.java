package com.evtetec.media.video.injection;

import android.content.res.Resources;

import com.evtetec.helper.activity.ActivityHelper;

import app.android.ColorResolver;
import app.android.SnackbarHelper;
import app.android.StringResources;

import ws.b_2;

/**
 * Builds VideoPlayerViewHelpers through createViewHelpers from five Android helpers.
 */
public final class VideoPlayerModelFactory implements gs.d_2<VideoPlayerViewHelpers> {
    private final VideoPlayerViewModule module;

    private final b_2<ActivityHelper> activityHelperProvider;

    private final b_2<StringResources> stringResourcesProvider;

    private final b_2<ColorResolver> colorResolverProvider;

    private final b_2<SnackbarHelper> snackbarHelperProvider;

    private final b_2<Resources> resourcesProvider;

    public VideoPlayerModelFactory(VideoPlayerViewModule module,
            b_2<ActivityHelper> activityHelperProvider, b_2<StringResources> stringResourcesProvider,
            b_2<ColorResolver> colorResolverProvider, b_2<SnackbarHelper> snackbarHelperProvider,
            b_2<Resources> resourcesProvider) {
        this.module = module;
        this.activityHelperProvider = activityHelperProvider;
        this.stringResourcesProvider = stringResourcesProvider;
        this.colorResolverProvider = colorResolverProvider;
        this.snackbarHelperProvider = snackbarHelperProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static VideoPlayerModelFactory create(VideoPlayerViewModule module,
            b_2<ActivityHelper> activityHelperProvider, b_2<StringResources> stringResourcesProvider,
            b_2<ColorResolver> colorResolverProvider, b_2<SnackbarHelper> snackbarHelperProvider,
            b_2<Resources> resourcesProvider) {
        return new VideoPlayerModelFactory(module, activityHelperProvider, stringResourcesProvider,
                colorResolverProvider, snackbarHelperProvider, resourcesProvider);
    }

    /**
     * The two resource parameters are different types. resources is a StringResources and
     * resources2 is android Resources, and they reach the module in that order.
     */
    public static VideoPlayerViewHelpers provideVideoPlayerModel(VideoPlayerViewModule module,
            ActivityHelper activityHelper, StringResources resources,
            ColorResolver colorResolver, SnackbarHelper snackbarHelper, Resources resources2) {
        return gs.f_2.e(module.createViewHelpers(activityHelper, resources,
                colorResolver, snackbarHelper, resources2));
    }

    @Override
    public VideoPlayerViewHelpers get() {
        return provideVideoPlayerModel(module, activityHelperProvider.get(), stringResourcesProvider.get(),
                colorResolverProvider.get(), snackbarHelperProvider.get(), resourcesProvider.get());
    }
}
