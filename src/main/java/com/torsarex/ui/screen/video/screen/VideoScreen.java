/*
 * Describes the video screen as a navigation path that carries a VideoRequest and builds its own
 * Dagger component on top of the root component. createComponent installs an inner Module tied to
 * this screen instance, so the VideoPresenter it provides gets the request the screen was built
 * with. Views on the screen get that component back through getComponent using their Context.
 */
package com.torsarex.ui.screen.video.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.torsarex.R;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.app.AppPreferences;
import com.torsarex.di.RootComponent;
import com.torsarex.flow.Layout;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.repo.FeedRepository;
import com.torsarex.ui.screen.video.VideoPresenter;
import com.torsarex.ui.screen.video.VideoRequest;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.SchedulersProvider;
import com.torsarex.util.garlavo.Garlavo;

import dagger.Provides;

@Layout(R.layout.screen_video)
public class VideoScreen extends TorsaRexPath implements ScreenComponentFactory<RootComponent> {

    /**
     * Read only when the inner Module provides the presenter; a null request is passed on
     * unchanged.
     */
    private VideoRequest request;

    public VideoScreen(VideoRequest request) {
        this.request = request;
    }

    /**
     * The cast throws ClassCastException if the object registered under this service name is some
     * other type.
     */
    public static VideoScreenComponent getComponent(Context context) {
        return (VideoScreenComponent) context.getSystemService("_dagger_service");
    }

    @Override
    public Object createComponent(RootComponent parentComponent) {
        return DaggerVideoScreenComponent.builder()
                .rootComponent(parentComponent)
                .module(new Module())
                .build();
    }

    /**
     * Non-static inner class so providesPresenter can read the enclosing screen's request field.
     */
    @dagger.Module
    public class Module {
        @Provides
        public VideoPresenter providesPresenter(NavigationPresenter navPresenter, Garlavo garlavo, FeedRepository feedRepository,
                                         AppPreferences appPreferences, TorsaRexAnalytics analytics, SchedulersProvider schedulersProvider) {
            return new VideoPresenter(request, navPresenter, garlavo, feedRepository, appPreferences, analytics, schedulersProvider);
        }
    }
}
