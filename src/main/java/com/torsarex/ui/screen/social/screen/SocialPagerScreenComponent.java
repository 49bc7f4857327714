package com.torsarex.ui.screen.social.screen;

import com.torsarex.di.ApplicationSingletons;
import com.torsarex.di.RootSingletons;
import com.torsarex.ui.screen.social.SocialPager;

/**
* Component of the SocialPagerScreen; injects dependencies into the SocialPager view.
*/
public interface SocialPagerScreenComponent extends ApplicationSingletons, RootSingletons {
    /**
     * Fills SocialPager's injected fields from this screen's component.
     */
    void inject(SocialPager view);
}
