/*
 * Supplies a Kotlin zero-argument function that yields a Single of Boolean, taken from
 * getAuthenticationPredicate on the fixed VideoPlayerDependencies.
 */
package com.evtetec.media.video.injection;

public final class EnabledStreamFactory implements dagger.internal.Factory<kotlin.jvm.functions.Function0<io.reactivex.Single<Boolean>>> {
    private final VideoPlayerDependencies dependencies;
    public EnabledStreamFactory(VideoPlayerDependencies dependencies) {
        this.dependencies = dependencies;
    }
    public static EnabledStreamFactory create(VideoPlayerDependencies dependencies) {
        return new EnabledStreamFactory(dependencies);
    }
    public static kotlin.jvm.functions.Function0<io.reactivex.Single<Boolean>> provideEnabledStream(VideoPlayerDependencies instance) {
        // Only the function itself is null-checked; no Single is created here, because the
        // function is passed on without being invoked.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getAuthenticationPredicate());
    }
    @Override
    public kotlin.jvm.functions.Function0<io.reactivex.Single<Boolean>> get() {
        return provideEnabledStream(dependencies);
    }
}
