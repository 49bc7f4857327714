/*
 * Injects a view model into a PictureInPictureVideoPlayerActivity. injectMembers takes one value
 * from the provider and passes it to the static injectActivity, which hands it to the activity's
 * injectDependencies2.
 */
package com.evtetec.media.common.player;

import app.mvi.BaseMviViewModel;

/**
 * Members injector that hands the view model to a [PictureInPictureVideoPlayerActivity].
 */
public final class PictureInPictureActivityInjector<D extends BaseMviViewModel<?, ?>> implements dagger.MembersInjector<PictureInPictureVideoPlayerActivity<D>> {
    private final javax.inject.Provider<D> dependenciesProvider;

    public PictureInPictureActivityInjector(javax.inject.Provider<D> dependenciesProvider) {
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public void injectMembers(PictureInPictureVideoPlayerActivity<D> instance) {
        // The provider is asked again on every injection, so its scope decides whether two
        // activities share one view model.
        injectActivity(instance, dependenciesProvider.get());
    }

    public static <D extends BaseMviViewModel<?, ?>> void injectActivity(PictureInPictureVideoPlayerActivity<D> activity,D dependencies) {
        activity.injectDependencies2(dependencies);
    }
}
