/*
 * Builds a VideoPlayerResultFactory by collecting twelve collaborators from their providers and
 * passing them, in a fixed order, to VideoPlayerViewModelModule.createResultFactory. The
 * constructor and create only store the module and providers, and nothing is resolved until get().
 * get() pulls every provider once per call, so repeated calls invoke the module again with
 * whatever the providers return at that moment. The static provideVideoPlayerResultFactory follows
 * the same path when the values are already in hand.
 */
package com.evtetec.media.video.injection;

import com.evtetec.courier.SendingCourier;
import com.evtetec.identity.oneid.OneIdRepository;
import com.evtetec.media.player.creation.repository.MediaPlayerRepository;
import com.evtetec.media.video.viewmodel.VideoPlayerResultFactory;
import com.evtetec.model.core.FeatureContext.FeatureContextBuilder;
import media.player.config.VideoPlayerControlsConfig;
import app.player.config2.VideoPlayerConfiguration;
import app.media.VideoSource;
import app.content.UrlProvider;
import app.android.StringResources;
import media.resolve.MediaIdResolver;
import javax.inject.Provider;

public final class ResultFactoryProvider implements dagger.internal.Factory<VideoPlayerResultFactory> {
    private final VideoPlayerViewModelModule module;
    /**
     * The twelve providers are listed in the same order as createResultFactory's parameters. The
     * constructor, create and get all keep that order.
     */
    private final Provider<OneIdRepository> oneIdRepositoryProvider;
    private final Provider<MediaPlayerRepository> playerRepositoryProvider;
    private final Provider<VideoSource> configProvider;
    private final Provider<UrlProvider> analyticsProvider;
    private final Provider<StringResources> eventProvider;
    private final Provider<SendingCourier> courierProvider;
    private final Provider<FeatureContextBuilder> modelProvider;
    private final Provider<VideoPlayerControlsConfig> stringsProvider;
    private final Provider<VideoPlayerConfiguration> resourceProvider;
    private final Provider<MediaIdResolver> featureProvider;
    /**
     * streamProvider and flagProvider carry Kotlin function types. The first is a zero-argument
     * function giving a Single of Boolean. The second takes a Boolean and gives a Completable.
     * Both are passed on without being called.
     */
    private final Provider<kotlin.jvm.functions.Function0<io.reactivex.Single<Boolean>>> streamProvider;
    private final Provider<kotlin.jvm.functions.Function1<Boolean, io.reactivex.Completable>> flagProvider;
    /**
     * Only stores the providers, so constructing this factory builds none of the dependencies.
     */
    public ResultFactoryProvider(VideoPlayerViewModelModule module, Provider<OneIdRepository> oneIdRepositoryProvider, Provider<MediaPlayerRepository> playerRepositoryProvider, Provider<VideoSource> configProvider, Provider<UrlProvider> analyticsProvider, Provider<StringResources> eventProvider, Provider<SendingCourier> courierProvider, Provider<FeatureContextBuilder> modelProvider, Provider<VideoPlayerControlsConfig> stringsProvider, Provider<VideoPlayerConfiguration> resourceProvider, Provider<MediaIdResolver> featureProvider, Provider<kotlin.jvm.functions.Function0<io.reactivex.Single<Boolean>>> streamProvider, Provider<kotlin.jvm.functions.Function1<Boolean, io.reactivex.Completable>> flagProvider) {
        this.module = module;
        this.oneIdRepositoryProvider = oneIdRepositoryProvider;
        this.playerRepositoryProvider = playerRepositoryProvider;
        this.configProvider = configProvider;
        this.analyticsProvider = analyticsProvider;
        this.eventProvider = eventProvider;
        this.courierProvider = courierProvider;
        this.modelProvider = modelProvider;
        this.stringsProvider = stringsProvider;
        this.resourceProvider = resourceProvider;
        this.featureProvider = featureProvider;
        this.streamProvider = streamProvider;
        this.flagProvider = flagProvider;
    }
    /**
     * Takes the same parameter list as the constructor and does nothing beyond calling it.
     */
    public static ResultFactoryProvider create(VideoPlayerViewModelModule module, Provider<OneIdRepository> oneIdRepositoryProvider, Provider<MediaPlayerRepository> playerRepositoryProvider, Provider<VideoSource> configProvider, Provider<UrlProvider> analyticsProvider, Provider<StringResources> eventProvider, Provider<SendingCourier> courierProvider, Provider<FeatureContextBuilder> modelProvider, Provider<VideoPlayerControlsConfig> stringsProvider, Provider<VideoPlayerConfiguration> resourceProvider, Provider<MediaIdResolver> featureProvider, Provider<kotlin.jvm.functions.Function0<io.reactivex.Single<Boolean>>> streamProvider, Provider<kotlin.jvm.functions.Function1<Boolean, io.reactivex.Completable>> flagProvider) {
        return new ResultFactoryProvider(module,oneIdRepositoryProvider,playerRepositoryProvider,configProvider,analyticsProvider,eventProvider,courierProvider,modelProvider,stringsProvider,resourceProvider,featureProvider,streamProvider,flagProvider);
    }
    public static VideoPlayerResultFactory provideVideoPlayerResultFactory(VideoPlayerViewModelModule instance, OneIdRepository authRepository, MediaPlayerRepository playerRepository, VideoSource config, UrlProvider analytics, StringResources event, SendingCourier courier, FeatureContextBuilder model, VideoPlayerControlsConfig strings, VideoPlayerConfiguration resource, MediaIdResolver feature, kotlin.jvm.functions.Function0<io.reactivex.Single<Boolean>> stream, kotlin.jvm.functions.Function1<Boolean, io.reactivex.Completable> flag) {
        // Arguments are forwarded by position. Each of the twelve parameter types is distinct, so
        // swapping two of them is a compile error rather than a misrouted value. A null result
        // raises a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createResultFactory(authRepository,playerRepository,config,analytics,event,courier,model,strings,resource,feature,stream,flag));
    }
    @Override
    public VideoPlayerResultFactory get() {
        // Java evaluates these arguments left to right, so oneIdRepositoryProvider is resolved
        // first and flagProvider last. That order matters if providers share state.
        return provideVideoPlayerResultFactory(module,oneIdRepositoryProvider.get(),playerRepositoryProvider.get(),configProvider.get(),analyticsProvider.get(),eventProvider.get(),courierProvider.get(),modelProvider.get(),stringsProvider.get(),resourceProvider.get(),featureProvider.get(),streamProvider.get(),flagProvider.get());
    }
}
