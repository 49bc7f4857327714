package com.evtetec.garrazo.injection;

import android.net.Uri;
import app.card2.Component;
import app.card2.ComponentAction;
import com.evtetec.navigation.PrinoTiaFragmentNavigator;
import com.evtetec.navigation.FragmentArguments;
import com.evtetec.pinwheel.v2.PinwheelPagedAdapter;
import com.evtetec.garrazo.view.GarrazoView;
import app.android.SnackbarHelper;
import xs.m_2;

/**
 * Every get() resolves all ten providers and asks the module for a view built from their current
 * values, including the saved-state registry and fragment manager.
 */
public final class GarrazoViewFactory implements gs.d_2<GarrazoView> {
   private final ws.b_2<SnackbarHelper> uiCatalogProvider;
   private final ws.b_2<GarrazoDependencies> componentProvider;
   private final ws.b_2<androidx.fragment.app.w_2> fragmentManagerProvider;
   private final GarrazoViewModule module;
   private final ws.b_2<PrinoTiaFragmentNavigator> navigatorProvider;
   private final ws.b_2<String> pageIdProvider;
   private final ws.b_2<androidx.savedstate.a_2> savedStateProvider;
   private final ws.b_2<PinwheelPagedAdapter<Component<?>, ComponentAction>> pinwheelHolderProvider;
   private final ws.b_2<FragmentArguments.Garrazo.GarrazoHeaderStyle> headerStyleProvider;
   private final ws.b_2<gt.p_2<String, Throwable, m_2>> errorHandlerProvider;
   private final ws.b_2<Uri> uriProvider;

   /**
    * Parameters follow createGarrazoView's order, not field order. uiCatalogProvider
    * supplies the SnackbarHelper and componentProvider the GarrazoDependencies.
    * pageIdProvider is the only String.
    */
   public GarrazoViewFactory(GarrazoViewModule module, ws.b_2<PinwheelPagedAdapter<Component<?>, ComponentAction>> pinwheelHolderProvider, ws.b_2<SnackbarHelper> uiCatalogProvider, ws.b_2<FragmentArguments.Garrazo.GarrazoHeaderStyle> headerStyleProvider, ws.b_2<String> pageIdProvider, ws.b_2<Uri> uriProvider, ws.b_2<androidx.savedstate.a_2> savedStateProvider, ws.b_2<PrinoTiaFragmentNavigator> navigatorProvider, ws.b_2<androidx.fragment.app.w_2> fragmentManagerProvider, ws.b_2<GarrazoDependencies> componentProvider, ws.b_2<gt.p_2<String, Throwable, m_2>> errorHandlerProvider) {
      this.module = module;
      this.pinwheelHolderProvider = pinwheelHolderProvider;
      this.uiCatalogProvider = uiCatalogProvider;
      this.headerStyleProvider = headerStyleProvider;
      this.pageIdProvider = pageIdProvider;
      this.uriProvider = uriProvider;
      this.savedStateProvider = savedStateProvider;
      this.navigatorProvider = navigatorProvider;
      this.fragmentManagerProvider = fragmentManagerProvider;
      this.componentProvider = componentProvider;
      this.errorHandlerProvider = errorHandlerProvider;
   }

   public static GarrazoViewFactory create(GarrazoViewModule module, ws.b_2<PinwheelPagedAdapter<Component<?>, ComponentAction>> pinwheelHolderProvider, ws.b_2<SnackbarHelper> uiCatalogProvider, ws.b_2<FragmentArguments.Garrazo.GarrazoHeaderStyle> headerStyleProvider, ws.b_2<String> pageIdProvider, ws.b_2<Uri> uriProvider, ws.b_2<androidx.savedstate.a_2> savedStateProvider, ws.b_2<PrinoTiaFragmentNavigator> navigatorProvider, ws.b_2<androidx.fragment.app.w_2> fragmentManagerProvider, ws.b_2<GarrazoDependencies> componentProvider, ws.b_2<gt.p_2<String, Throwable, m_2>> errorHandlerProvider) {
      return new GarrazoViewFactory(module, pinwheelHolderProvider, uiCatalogProvider, headerStyleProvider, pageIdProvider, uriProvider, savedStateProvider, navigatorProvider, fragmentManagerProvider, componentProvider, errorHandlerProvider);
   }

   public static GarrazoView provideGarrazoView(GarrazoViewModule instance, PinwheelPagedAdapter<Component<?>, ComponentAction> pinwheelAdapter, SnackbarHelper snackBarHelper, FragmentArguments.Garrazo.GarrazoHeaderStyle headerStyle, String pageId, Uri uri, androidx.savedstate.a_2 savedStateRegistry, PrinoTiaFragmentNavigator navigator, androidx.fragment.app.w_2 fragmentManager, GarrazoDependencies dependencies, gt.p_2<String, Throwable, m_2> errorHandler) {
      return gs.f_2.e(instance.createGarrazoView(pinwheelAdapter, snackBarHelper, headerStyle, pageId, uri, savedStateRegistry, navigator, fragmentManager, dependencies, errorHandler));
   }

   @Override
   public GarrazoView get() {
      // All arguments are evaluated before the call, so any provider that throws aborts get()
      // before the module is reached.
      return provideGarrazoView(this.module, this.pinwheelHolderProvider.get(), this.uiCatalogProvider.get(), this.headerStyleProvider.get(), this.pageIdProvider.get(), this.uriProvider.get(), this.savedStateProvider.get(), this.navigatorProvider.get(), this.fragmentManagerProvider.get(), this.componentProvider.get(), this.errorHandlerProvider.get());
   }
}
