/*
 * Dagger factory that assembles a GarrazoView by feeding ten values into
 * GarrazoViewModule.provideView. The values are the paged card adapter, a snackbar helper, the
 * header style, a page id, a Uri, the SavedStateRegistry, the fragment navigator, a
 * FragmentManager, the GarrazoDependencies and a two-argument error handler. Each get() resolves
 * all ten providers in provideView's argument order and calls the module again. The view is
 * therefore rebuilt on every call, and nothing here keeps a previous one.
 */
package com.evtetec.garrazo.injection;

import android.net.Uri;
import app.card2.Component;
import app.card2.ComponentAction;
import com.evtetec.navigation.PrinoTiaFragmentNavigator;
import com.evtetec.navigation.FragmentArguments;
import com.evtetec.pinwheel.v2.PinwheelPagedAdapter;
import com.evtetec.garrazo.view.GarrazoView;
import app.android.SnackbarHelper;
import kotlin.Unit;

public final class GarrazoViewFactory implements dagger.internal.Factory<GarrazoView> {
   private final javax.inject.Provider<SnackbarHelper> uiCatalogProvider;
   private final javax.inject.Provider<GarrazoDependencies> componentProvider;
   /**
    * Supplies the AndroidX FragmentManager, passed eighth, right after the navigator.
    */
   private final javax.inject.Provider<androidx.fragment.app.FragmentManager> fragmentManagerProvider;
   private final GarrazoViewModule module;
   /**
    * Supplies the PrinoTiaFragmentNavigator, passed seventh.
    */
   private final javax.inject.Provider<PrinoTiaFragmentNavigator> navigatorProvider;
   private final javax.inject.Provider<String> pageIdProvider;
   /**
    * Supplies the AndroidX SavedStateRegistry, passed sixth.
    */
   private final javax.inject.Provider<androidx.savedstate.SavedStateRegistry> savedStateProvider;
   /**
    * Supplies the PinwheelPagedAdapter, passed first to provideView.
    */
   private final javax.inject.Provider<PinwheelPagedAdapter<Component<?>, ComponentAction>> pinwheelHolderProvider;
   /**
    * Supplies the header style, passed third, after the snackbar helper.
    */
   private final javax.inject.Provider<FragmentArguments.Garrazo.GarrazoHeaderStyle> headerStyleProvider;
   /**
    * Supplies a Kotlin Function2 that takes a String and a Throwable. It is the last argument to
    * provideView.
    */
   private final javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> errorHandlerProvider;
   /**
    * Supplies the Uri, passed fifth, between the page id and the SavedStateRegistry.
    */
   private final javax.inject.Provider<Uri> uriProvider;

   /**
    * Parameters follow createGarrazoView's order, not field order. uiCatalogProvider
    * supplies the SnackbarHelper and componentProvider the GarrazoDependencies.
    * pageIdProvider is the only String.
    */
   public GarrazoViewFactory(GarrazoViewModule module, javax.inject.Provider<PinwheelPagedAdapter<Component<?>, ComponentAction>> pinwheelHolderProvider, javax.inject.Provider<SnackbarHelper> uiCatalogProvider, javax.inject.Provider<FragmentArguments.Garrazo.GarrazoHeaderStyle> headerStyleProvider, javax.inject.Provider<String> pageIdProvider, javax.inject.Provider<Uri> uriProvider, javax.inject.Provider<androidx.savedstate.SavedStateRegistry> savedStateProvider, javax.inject.Provider<PrinoTiaFragmentNavigator> navigatorProvider, javax.inject.Provider<androidx.fragment.app.FragmentManager> fragmentManagerProvider, javax.inject.Provider<GarrazoDependencies> componentProvider, javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> errorHandlerProvider) {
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

   /**
    * Uses the same argument order as the constructor. Every parameter has a distinct Provider
    * type, so passing two of them in swapped positions fails to compile.
    */
   public static GarrazoViewFactory create(GarrazoViewModule module, javax.inject.Provider<PinwheelPagedAdapter<Component<?>, ComponentAction>> pinwheelHolderProvider, javax.inject.Provider<SnackbarHelper> uiCatalogProvider, javax.inject.Provider<FragmentArguments.Garrazo.GarrazoHeaderStyle> headerStyleProvider, javax.inject.Provider<String> pageIdProvider, javax.inject.Provider<Uri> uriProvider, javax.inject.Provider<androidx.savedstate.SavedStateRegistry> savedStateProvider, javax.inject.Provider<PrinoTiaFragmentNavigator> navigatorProvider, javax.inject.Provider<androidx.fragment.app.FragmentManager> fragmentManagerProvider, javax.inject.Provider<GarrazoDependencies> componentProvider, javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> errorHandlerProvider) {
      return new GarrazoViewFactory(module, pinwheelHolderProvider, uiCatalogProvider, headerStyleProvider, pageIdProvider, uriProvider, savedStateProvider, navigatorProvider, fragmentManagerProvider, componentProvider, errorHandlerProvider);
   }

   public static GarrazoView provideGarrazoView(GarrazoViewModule instance, PinwheelPagedAdapter<Component<?>, ComponentAction> pinwheelAdapter, SnackbarHelper snackBarHelper, FragmentArguments.Garrazo.GarrazoHeaderStyle headerStyle, String pageId, Uri uri, androidx.savedstate.SavedStateRegistry savedStateRegistry, PrinoTiaFragmentNavigator navigator, androidx.fragment.app.FragmentManager fragmentManager, GarrazoDependencies dependencies, kotlin.jvm.functions.Function2<String, Throwable, Unit> errorHandler) {
      // Only provideView's result is null-checked, and a null GarrazoView throws
      // NullPointerException. Each of the ten inputs is forwarded exactly as its provider returned
      // it.
      return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideView(pinwheelAdapter, snackBarHelper, headerStyle, pageId, uri, savedStateRegistry, navigator, fragmentManager, dependencies, errorHandler));
   }

   @Override
   public GarrazoView get() {
      // Providers are resolved left to right in argument order. For example, the adapter's
      // provider runs before the snackbar helper's, and the error handler's runs last.
      return provideGarrazoView(this.module, this.pinwheelHolderProvider.get(), this.uiCatalogProvider.get(), this.headerStyleProvider.get(), this.pageIdProvider.get(), this.uriProvider.get(), this.savedStateProvider.get(), this.navigatorProvider.get(), this.fragmentManagerProvider.get(), this.componentProvider.get(), this.errorHandlerProvider.get());
   }
}
