package com.torsarex.ui.screen.social.screen;

import com.torsarex.app.TorsaRexApp;
import com.torsarex.ui.activity.RootActivity;
import com.torsarex.ui.screen.social.SocialPager;

/**
* Component of the SocialPagerScreen; injects dependencies into the SocialPager view.
*/
public interface SocialPagerScreenComponent extends TorsaRexApp.Singletons, RootActivity.Singletons {
    /**
     * Fills SocialPager's injected fields from this screen's component.
     */
    void inject(SocialPager view);
}
