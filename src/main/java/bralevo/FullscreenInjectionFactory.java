package bralevo;

import com.evtetec.torsarex.application.injection.TelemetryComponent;
import com.evtetec.video.fullscreen.injection.FullscreenVideoPlayerDependencies;

import gs.d_2;
import gs.f_2;

import ws.b_2;

/**
 * The TelemetryComponent is taken from its provider on every get(), not once at construction. No
 * result is kept here.
 */
public final class FullscreenInjectionFactory implements d_2<FullscreenVideoPlayerDependencies> {
    private final FullscreenInjectionModule module;
    private final b_2<TelemetryComponent> injectionProvider;

    public FullscreenInjectionFactory(FullscreenInjectionModule fullscreenInjectionModule, b_2<TelemetryComponent> provider) {
        this.module = fullscreenInjectionModule;
        this.injectionProvider = provider;
    }

    public static FullscreenInjectionFactory create(FullscreenInjectionModule fullscreenInjectionModule, b_2<TelemetryComponent> provider) {
        return new FullscreenInjectionFactory(fullscreenInjectionModule, provider);
    }

    /**
     * Static form for callers that already hold the component. get() forwards here, so both paths
     * behave alike.
     */
    public static FullscreenVideoPlayerDependencies proxyProvideFullscreenInjection(FullscreenInjectionModule fullscreenInjectionModule, TelemetryComponent telemetryComponent) {
        return f_2.e(fullscreenInjectionModule.provideFullscreenVideoPlayerDependencies(telemetryComponent));
    }

    @Override
    public FullscreenVideoPlayerDependencies get() {
        return proxyProvideFullscreenInjection(this.module, this.injectionProvider.get());
    }
}
