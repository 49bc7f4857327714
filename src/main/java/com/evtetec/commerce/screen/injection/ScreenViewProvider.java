/*
 * Assembles the ScreenView by resolving nine dependencies and handing them to the module's
 * provideView. Unlike the view model factories, get() resolves every provider before the module
 * call, so each dependency is obtained again each time a view is requested. The style, adapter and
 * animator it takes are the types that ScreenStyleProvider, ScreenLayoutProvider and
 * ScreenItemAnimatorProvider produce.
 */
package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.screen.view.BackgroundImage;
import com.evtetec.commerce.screen.view.ScreenAdapter;
import com.evtetec.commerce.screen.view.ScreenItemAnimator;
import com.evtetec.commerce.screen.view.ScreenStyle;
import com.evtetec.commerce.screen.view.ScreenView;
import com.evtetec.courier.SendingCourier;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.prism.card.ComponentCatalog2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function2;
import javax.inject.Provider;
import kotlin.Unit;

public final class ScreenViewProvider implements Factory<ScreenView> {
    private final ScreenViewModule module;
    private final Provider<ScreenStyle> style;
    private final Provider<ComponentCatalog2> prismCardRenderer;
    private final Provider<ScreenAdapter> layout;
    private final Provider<ScreenItemAnimator> itemAnimator;
    private final Provider<ActivityHelper> activityHelper;
    private final Provider<SendingCourier> courierService;
    private final Provider<Function2<BackgroundImage, Boolean, String>> backgroundImageLoader;
    /**
     * The fully qualified AndroidX SavedStateRegistry, through which a component can save and
     * restore state bundles across recreation.
     */
    private final Provider<androidx.savedstate.SavedStateRegistry> savedState;
    /**
     * This is the same (String, Throwable) -> Unit callback type the view model factories receive,
     * so the view and the view model share one error sink when wired to the same instance.
     */
    private final Provider<Function2<String, Throwable, Unit>> errorHandler;

    public ScreenViewProvider(ScreenViewModule module, Provider<ScreenStyle> style, Provider<ComponentCatalog2> prismCardRenderer, Provider<ScreenAdapter> layout, Provider<ScreenItemAnimator> itemAnimator, Provider<ActivityHelper> activityHelper, Provider<SendingCourier> courierService, Provider<Function2<BackgroundImage, Boolean, String>> backgroundImageLoader, Provider<androidx.savedstate.SavedStateRegistry> savedState, Provider<Function2<String, Throwable, Unit>> errorHandler) {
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

    public static ScreenViewProvider create(ScreenViewModule module, Provider<ScreenStyle> style, Provider<ComponentCatalog2> prismCardRenderer, Provider<ScreenAdapter> layout, Provider<ScreenItemAnimator> itemAnimator, Provider<ActivityHelper> activityHelper, Provider<SendingCourier> courierService, Provider<Function2<BackgroundImage, Boolean, String>> backgroundImageLoader, Provider<androidx.savedstate.SavedStateRegistry> savedState, Provider<Function2<String, Throwable, Unit>> errorHandler) {
        return new ScreenViewProvider(module, style, prismCardRenderer, layout, itemAnimator, activityHelper, courierService, backgroundImageLoader, savedState, errorHandler);
    }

    /**
     * Parameters reach module.provideView in declaration order. The field named layout carries the
     * ScreenAdapter, and the loader is a Function2 over BackgroundImage, Boolean and String.
     */
    public static ScreenView provideScreenView(ScreenViewModule module, ScreenStyle style, ComponentCatalog2 prismCardRenderer, ScreenAdapter layout, ScreenItemAnimator itemAnimator, ActivityHelper activityHelper, SendingCourier courierService, Function2<BackgroundImage, Boolean, String> backgroundImageLoader, androidx.savedstate.SavedStateRegistry savedState, Function2<String, Throwable, Unit> errorHandler) {
        // A null ScreenView from provideView raises a NullPointerException here, so the caller
        // never receives null.
        return Preconditions.checkNotNullFromProvides(module.provideView(style, prismCardRenderer, layout, itemAnimator, activityHelper, courierService, backgroundImageLoader, savedState, errorHandler));
    }

    @Override
    public ScreenView get() {
        // All nine providers are resolved left to right. Any dependency that fails to build,
        // including the SavedStateRegistry, stops the view from being created.
        return provideScreenView(module, style.get(), prismCardRenderer.get(), layout.get(), itemAnimator.get(), activityHelper.get(), courierService.get(), backgroundImageLoader.get(), savedState.get(), errorHandler.get());
    }
}
