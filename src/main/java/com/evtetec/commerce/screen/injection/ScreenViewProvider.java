package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.screen.view.BackgroundImage;
import com.evtetec.commerce.screen.view.ScreenAdapter;
import com.evtetec.commerce.screen.view.ScreenItemAnimator;
import com.evtetec.commerce.screen.view.ScreenStyle;
import com.evtetec.commerce.screen.view.ScreenView;
import com.evtetec.courier.SendingCourier;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.prism.card.ComponentCatalog2;
import gs.d_2;
import gs.f_2;
import app.functions.p_2;
import ws.b_2;
import xs.m_2;

/**
 * Supplies the screen view from ten inputs. Style, adapter and item animator have the types that
 * ScreenStyleProvider, ScreenLayoutProvider and ScreenItemAnimatorProvider yield.
 */
public final class ScreenViewProvider implements d_2<ScreenView> {
    private final ScreenViewModule module;
    private final b_2<ScreenStyle> style;
    private final b_2<ComponentCatalog2> prismCardRenderer;
    private final b_2<ScreenAdapter> layout;
    private final b_2<ScreenItemAnimator> itemAnimator;
    private final b_2<ActivityHelper> activityHelper;
    private final b_2<SendingCourier> courierService;
    private final b_2<p_2<BackgroundImage, Boolean, String>> backgroundImageLoader;
    private final b_2<androidx.savedstate.a_2> savedState;
    private final b_2<p_2<String, Throwable, m_2>> errorHandler;

    public ScreenViewProvider(ScreenViewModule module, b_2<ScreenStyle> style, b_2<ComponentCatalog2> prismCardRenderer, b_2<ScreenAdapter> layout, b_2<ScreenItemAnimator> itemAnimator, b_2<ActivityHelper> activityHelper, b_2<SendingCourier> courierService, b_2<p_2<BackgroundImage, Boolean, String>> backgroundImageLoader, b_2<androidx.savedstate.a_2> savedState, b_2<p_2<String, Throwable, m_2>> errorHandler) {
        this.module = module;
        this.style = style;
        this.prismCardRenderer = prismCardRenderer;
        this.layout = layout;
        this.itemAnimator = itemAnimator;
        this.activityHelper = activityHelper;
        this.courierService = courierService;
        this.backgroundImageLoader = backgroundImageLoader;
        this.savedState = savedState;
        this.errorHandler = errorHandler;
    }

    public static ScreenViewProvider create(ScreenViewModule module, b_2<ScreenStyle> style, b_2<ComponentCatalog2> prismCardRenderer, b_2<ScreenAdapter> layout, b_2<ScreenItemAnimator> itemAnimator, b_2<ActivityHelper> activityHelper, b_2<SendingCourier> courierService, b_2<p_2<BackgroundImage, Boolean, String>> backgroundImageLoader, b_2<androidx.savedstate.a_2> savedState, b_2<p_2<String, Throwable, m_2>> errorHandler) {
        return new ScreenViewProvider(module, style, prismCardRenderer, layout, itemAnimator, activityHelper, courierService, backgroundImageLoader, savedState, errorHandler);
    }

    /**
     * Parameters reach module.provideView in declaration order. The field named layout carries the
     * ScreenAdapter, and the loader is a p_2 over BackgroundImage, Boolean and String.
     */
    public static ScreenView provideScreenView(ScreenViewModule module, ScreenStyle style, ComponentCatalog2 prismCardRenderer, ScreenAdapter layout, ScreenItemAnimator itemAnimator, ActivityHelper activityHelper, SendingCourier courierService, p_2<BackgroundImage, Boolean, String> backgroundImageLoader, androidx.savedstate.a_2 savedState, p_2<String, Throwable, m_2> errorHandler) {
        return f_2.e(module.provideView(style, prismCardRenderer, layout, itemAnimator, activityHelper, courierService, backgroundImageLoader, savedState, errorHandler));
    }

    @Override
    public ScreenView get() {
        // Every holder is read on each call, savedState included, so the module receives values
        // rather than sources.
        return provideScreenView(module, style.get(), prismCardRenderer.get(), layout.get(), itemAnimator.get(), activityHelper.get(), courierService.get(), backgroundImageLoader.get(), savedState.get(), errorHandler.get());
    }
}
