/*
 * Supplies FullscreenVideoPlayerDependencies by passing a TelemetryComponent to
 * FullscreenInjectionModule. The static create() builds a factory from the module and provider,
 * the proxy method serves callers that already hold the component, and get() joins the two steps.
 */
package bralevo;

import com.evtetec.torsarex.application.injection.TelemetryComponent;
import com.evtetec.video.fullscreen.injection.FullscreenVideoPlayerDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullscreenInjectionFactory implements Factory<FullscreenVideoPlayerDependencies> {
    private final FullscreenInjectionModule module;
    /**
     * Despite its name, this provider yields the TelemetryComponent that the module consumes.
     */
    private final Provider<TelemetryComponent> injectionProvider;

    public FullscreenInjectionFactory(FullscreenInjectionModule fullscreenInjectionModule, Provider<TelemetryComponent> provider) {
        this.module = fullscreenInjectionModule;
        this.injectionProvider = provider;
    }

    public static FullscreenInjectionFactory create(FullscreenInjectionModule fullscreenInjectionModule, Provider<TelemetryComponent> provider) {
        return new FullscreenInjectionFactory(fullscreenInjectionModule, provider);
    }

    public static FullscreenVideoPlayerDependencies proxyProvideFullscreenInjection(FullscreenInjectionModule fullscreenInjectionModule, TelemetryComponent telemetryComponent) {
        // A null from the module causes checkNotNullFromProvides to throw a NullPointerException.
        return Preconditions.checkNotNullFromProvides(fullscreenInjectionModule.provideFullscreenVideoPlayerDependencies(telemetryComponent));
    }

    @Override
    public FullscreenVideoPlayerDependencies get() {
        return proxyProvideFullscreenInjection(this.module, this.injectionProvider.get());
    }
}
