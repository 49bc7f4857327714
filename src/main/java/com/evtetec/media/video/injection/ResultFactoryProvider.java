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
import ws.b_2;

/**
 * Supplies the VideoPlayerResultFactory from the view-model module's createResultFactory, fed by
 * thirteen upstream values that are resolved on every get().
 */
public final class ResultFactoryProvider implements gs.d_2<VideoPlayerResultFactory> {
    private final VideoPlayerViewModelModule module;
    private final b_2<OneIdRepository> oneIdRepositoryProvider;
    private final b_2<MediaPlayerRepository> playerRepositoryProvider;
    private final b_2<VideoSource> configProvider;
    private final b_2<UrlProvider> analyticsProvider;
    private final b_2<StringResources> eventProvider;
    private final b_2<SendingCourier> courierProvider;
    private final b_2<FeatureContextBuilder> modelProvider;
    private final b_2<VideoPlayerControlsConfig> stringsProvider;
    private final b_2<VideoPlayerConfiguration> resourceProvider;
    private final b_2<MediaIdResolver> featureProvider;
    private final b_2<gt.a_2<hs.w_2<Boolean>>> streamProvider;
    private final b_2<gt.l_2<Boolean, hs.a_2>> flagProvider;
    public ResultFactoryProvider(VideoPlayerViewModelModule module, b_2<OneIdRepository> oneIdRepositoryProvider, b_2<MediaPlayerRepository> playerRepositoryProvider, b_2<VideoSource> configProvider, b_2<UrlProvider> analyticsProvider, b_2<StringResources> eventProvider, b_2<SendingCourier> courierProvider, b_2<FeatureContextBuilder> modelProvider, b_2<VideoPlayerControlsConfig> stringsProvider, b_2<VideoPlayerConfiguration> resourceProvider, b_2<MediaIdResolver> featureProvider, b_2<gt.a_2<hs.w_2<Boolean>>> streamProvider, b_2<gt.l_2<Boolean, hs.a_2>> flagProvider) {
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
    public static ResultFactoryProvider create(VideoPlayerViewModelModule module, b_2<OneIdRepository> oneIdRepositoryProvider, b_2<MediaPlayerRepository> playerRepositoryProvider, b_2<VideoSource> configProvider, b_2<UrlProvider> analyticsProvider, b_2<StringResources> eventProvider, b_2<SendingCourier> courierProvider, b_2<FeatureContextBuilder> modelProvider, b_2<VideoPlayerControlsConfig> stringsProvider, b_2<VideoPlayerConfiguration> resourceProvider, b_2<MediaIdResolver> featureProvider, b_2<gt.a_2<hs.w_2<Boolean>>> streamProvider, b_2<gt.l_2<Boolean, hs.a_2>> flagProvider) {
        return new ResultFactoryProvider(module,oneIdRepositoryProvider,playerRepositoryProvider,configProvider,analyticsProvider,eventProvider,courierProvider,modelProvider,stringsProvider,resourceProvider,featureProvider,streamProvider,flagProvider);
    }
    /**
     * Arguments are passed by position in createResultFactory's order, and field and parameter
     * names follow their own scheme, so go by type. For example, analyticsProvider yields the
     * UrlProvider, eventProvider the StringResources, stringsProvider the
     * VideoPlayerControlsConfig and featureProvider the MediaIdResolver.
     */
    public static VideoPlayerResultFactory provideVideoPlayerResultFactory(VideoPlayerViewModelModule instance, OneIdRepository authRepository, MediaPlayerRepository playerRepository, VideoSource config, UrlProvider analytics, StringResources event, SendingCourier courier, FeatureContextBuilder model, VideoPlayerControlsConfig strings, VideoPlayerConfiguration resource, MediaIdResolver feature, gt.a_2<hs.w_2<Boolean>> stream, gt.l_2<Boolean, hs.a_2> flag) {
        return gs.f_2.e(instance.createResultFactory(authRepository,playerRepository,config,analytics,event,courier,model,strings,resource,feature,stream,flag));
    }
    @Override
    public VideoPlayerResultFactory get() {
        return provideVideoPlayerResultFactory(module,oneIdRepositoryProvider.get(),playerRepositoryProvider.get(),configProvider.get(),analyticsProvider.get(),eventProvider.get(),courierProvider.get(),modelProvider.get(),stringsProvider.get(),resourceProvider.get(),featureProvider.get(),streamProvider.get(),flagProvider.get());
    }
}
