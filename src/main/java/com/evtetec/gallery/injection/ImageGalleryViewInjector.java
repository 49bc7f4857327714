/*
 * Builds the ImageGalleryView by collecting nineteen dependencies and passing them to
 * ImageGalleryViewModule.provideView. The constructor and create only store Providers, and nothing
 * is resolved until get(). get() resolves each Provider in order, unboxes the flag and hands the
 * values to the static provideImageGalleryViewWrapper. That static method can also be called
 * directly with values already resolved, and it rejects a null view. The constructor, create, the
 * static method and provideView share one argument order. A change to provideView's signature
 * therefore has to be carried through all four.
 */
package com.evtetec.gallery.injection;

import androidx.fragment.app.FragmentManager;

import app.adapters.AdaptersByClass;
import app.android.ColorResolver;
import app.android.DrawableResolver;
import app.android.StringResources;
import imagegallery.BookmarkMessaging;

import com.evtetec.ConnectivityService;
import com.evtetec.courier.SendingCourier;
import com.evtetec.gallery.view.AvailabilityCheck;
import com.evtetec.gallery.view.GalleryIntent;
import com.evtetec.gallery.view.ImageGalleryView;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.mvi.view.helper.activity.MenuHelper;
import com.evtetec.mvi.view.helper.activity.ActivityHelper2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.cards.CardAdapter;

public final class ImageGalleryViewInjector implements Factory<ImageGalleryView> {
  private final ImageGalleryViewModule module;

  /**
   * Error callback, a Kotlin function type that takes a String and a Throwable and returns Unit,
   * passed through to provideView as errorHandler.
   */
  private final Provider<Function2<String,Throwable,Unit>> errorHandlerProvider;

  /**
   * This field and presenterProvider have the same type, Provider<CardAdapter>. Only their
   * constructor position decides which adapter reaches provideView as interactor and which as
   * presenter, and swapping them would still compile.
   */
  private final Provider<CardAdapter> interactorProvider;

  private final Provider<CardAdapter> presenterProvider;

  private final Provider<AdaptersByClass> adaptersProvider;

  /**
   * This and the next two providers supply the string, color and drawable resolvers, passed on as
   * stringHelper, helper and helper2.
   */
  private final Provider<StringResources> stringProvider;

  private final Provider<ColorResolver> helperProvider;

  private final Provider<DrawableResolver> helperProvider2;

  private final Provider<ActivityHelper2> activityProvider;

  private final Provider<MenuHelper> screenHelperProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  /**
   * Supplies a PublishSubject rather than a plain Observable. Unlike the Observable<GalleryIntent>
   * factories in this package, the view can both push GalleryIntent values into it and observe
   * them.
   */
  private final Provider<PublishSubject<GalleryIntent>> subjectProvider;

  private final Provider<ActivityHelper> helperProvider3;

  /**
   * A plain String whose type it shares with the other id bindings in this package, so the
   * binding, not the type, decides which id arrives.
   */
  private final Provider<String> idProvider;

  /**
   * Holds a boxed Boolean that get() turns into the primitive garrazoEnabled parameter.
   */
  private final Provider<Boolean> garrazoEnabledProvider;

  private final Provider<ConnectivityService> connectivityProvider;

  /**
   * SavedStateRegistry from androidx, written with its full name because it is not imported, and
   * passed through as registry.
   */
  private final Provider<androidx.savedstate.SavedStateRegistry> registryProvider;

  private final Provider<AvailabilityCheck> availabilityCheckProvider;

  /**
   * Supplies the BookmarkMessaging that reaches provideView as trackUpdater.
   */
  private final Provider<BookmarkMessaging> trackUpdaterProvider;

  private final Provider<SendingCourier> courierProvider;

  public ImageGalleryViewInjector(ImageGalleryViewModule module,
      Provider<Function2<String,Throwable,Unit>> errorHandlerProvider,
      Provider<CardAdapter> interactorProvider, Provider<CardAdapter> presenterProvider,
      Provider<AdaptersByClass> adaptersProvider, Provider<StringResources> stringProvider,
      Provider<ColorResolver> helperProvider, Provider<DrawableResolver> helperProvider2,
      Provider<ActivityHelper2> activityProvider, Provider<MenuHelper> screenHelperProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<PublishSubject<GalleryIntent>> subjectProvider,
      Provider<ActivityHelper> helperProvider3, Provider<String> idProvider,
      Provider<Boolean> garrazoEnabledProvider,
      Provider<ConnectivityService> connectivityProvider,
      Provider<androidx.savedstate.SavedStateRegistry> registryProvider,
      Provider<AvailabilityCheck> availabilityCheckProvider,
      Provider<BookmarkMessaging> trackUpdaterProvider, Provider<SendingCourier> courierProvider) {
    this.module = module;
    this.errorHandlerProvider = errorHandlerProvider;
    this.interactorProvider = interactorProvider;
    this.presenterProvider = presenterProvider;
    this.adaptersProvider = adaptersProvider;
    this.stringProvider = stringProvider;
    this.helperProvider = helperProvider;
    this.helperProvider2 = helperProvider2;
    this.activityProvider = activityProvider;
    this.screenHelperProvider = screenHelperProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.subjectProvider = subjectProvider;
    this.helperProvider3 = helperProvider3;
    this.idProvider = idProvider;
    this.garrazoEnabledProvider = garrazoEnabledProvider;
    this.connectivityProvider = connectivityProvider;
    this.registryProvider = registryProvider;
    this.availabilityCheckProvider = availabilityCheckProvider;
    this.trackUpdaterProvider = trackUpdaterProvider;
    this.courierProvider = courierProvider;
  }

  @Override
  public ImageGalleryView get() {
    // Providers are resolved left to right before the module runs, so a failing provider stops
    // construction before provideView is reached. A null from garrazoEnabledProvider throws
    // a NullPointerException when it is unboxed.
    return provideImageGalleryViewWrapper(module, errorHandlerProvider.get(), interactorProvider.get(), presenterProvider.get(), adaptersProvider.get(), stringProvider.get(), helperProvider.get(), helperProvider2.get(), activityProvider.get(), screenHelperProvider.get(), fragmentManagerProvider.get(), subjectProvider.get(), helperProvider3.get(), idProvider.get(), garrazoEnabledProvider.get().booleanValue(), connectivityProvider.get(), registryProvider.get(), availabilityCheckProvider.get(), trackUpdaterProvider.get(), courierProvider.get());
  }

  public static ImageGalleryViewInjector create(ImageGalleryViewModule module,
      Provider<Function2<String,Throwable,Unit>> errorHandlerProvider,
      Provider<CardAdapter> interactorProvider, Provider<CardAdapter> presenterProvider,
      Provider<AdaptersByClass> adaptersProvider, Provider<StringResources> stringProvider,
      Provider<ColorResolver> helperProvider, Provider<DrawableResolver> helperProvider2,
      Provider<ActivityHelper2> activityProvider, Provider<MenuHelper> screenHelperProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<PublishSubject<GalleryIntent>> subjectProvider,
      Provider<ActivityHelper> helperProvider3, Provider<String> idProvider,
      Provider<Boolean> garrazoEnabledProvider,
      Provider<ConnectivityService> connectivityProvider,
      Provider<androidx.savedstate.SavedStateRegistry> registryProvider,
      Provider<AvailabilityCheck> availabilityCheckProvider,
      Provider<BookmarkMessaging> trackUpdaterProvider, Provider<SendingCourier> courierProvider) {
    return new ImageGalleryViewInjector(module, errorHandlerProvider, interactorProvider, presenterProvider, adaptersProvider, stringProvider, helperProvider, helperProvider2, activityProvider, screenHelperProvider, fragmentManagerProvider, subjectProvider, helperProvider3, idProvider, garrazoEnabledProvider, connectivityProvider, registryProvider, availabilityCheckProvider, trackUpdaterProvider, courierProvider);
  }

  /**
   * Static entry that skips the Provider layer, so the caller must already hold each resolved
   * value, including the primitive flag.
   */
  public static ImageGalleryView provideImageGalleryViewWrapper(ImageGalleryViewModule instance,
      Function2<String,Throwable,Unit> errorHandler, CardAdapter interactor,
      CardAdapter presenter, AdaptersByClass adapters, StringResources stringHelper,
      ColorResolver helper, DrawableResolver helper2, ActivityHelper2 activity,
      MenuHelper screenHelper, FragmentManager fragmentManager, PublishSubject<GalleryIntent> subject,
      ActivityHelper helper3, String id, boolean garrazoEnabled,
      ConnectivityService connectivityService, androidx.savedstate.SavedStateRegistry registry,
      AvailabilityCheck availabilityCheck, BookmarkMessaging trackUpdater,
      SendingCourier courier) {
    // provideView receives the arguments in exactly this method's parameter order; if it returns
    // null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideView(errorHandler, interactor, presenter, adapters, stringHelper, helper, helper2, activity, screenHelper, fragmentManager, subject, helper3, id, garrazoEnabled, connectivityService, registry, availabilityCheck, trackUpdater, courier));
  }
}
