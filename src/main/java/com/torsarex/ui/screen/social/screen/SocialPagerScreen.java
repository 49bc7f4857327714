/*
 * Describes the social pager screen: it keeps a photo list and a start index and, when asked for a
 * component, builds one whose presenter receives them.
 */
package com.torsarex.ui.screen.social.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.torsarex.R;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.flow.Layout;
import com.torsarex.model.SocialModel;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.di.RootComponent;
import com.torsarex.ui.screen.social.SocialPagerPresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;

import java.util.List;

@Layout(R.layout.screen_social_pager)
public class SocialPagerScreen extends TorsaRexPath implements ScreenComponentFactory<RootComponent> {
    private List<SocialModel> photos;
    private int index;

    public SocialPagerScreen(List<SocialModel> photos, int index) {
        this.photos = photos;
        this.index = index;
    }

    @Override public Object createComponent(RootComponent rootActivityComponent) {
        return DaggerSocialPagerScreenComponent.builder()
                .rootActivityComponent(rootActivityComponent)
                .module(new Module())
                .build();
    }

    /**
     * Fetches the component stored on a context under the dagger service name; if the context
     * holds another type there, the cast throws ClassCastException.
     */
    public static SocialPagerScreenComponent getComponent(Context context) {
        return (SocialPagerScreenComponent) context.getSystemService("_dagger_service");
    }

    public class Module {
        /**
         * Builds a new presenter on every call from the enclosing screen's photos and index; the
         * component caches the first one.
         */
        public SocialPagerPresenter providesPresenter(ModelViewFactory viewFactory, TorsaRexAnalytics analytics) {
            return new SocialPagerPresenter(photos, index, viewFactory, analytics);
        }
    }
}
