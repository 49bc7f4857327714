/*
 * Builds the EntityLayoutViewBindingView by forwarding 24 collaborators to the view-binding
 * module's provideEntityLayoutViewBindingView and null-checking what comes back. The inputs span
 * Android helpers, resources, the section pager adapter, a dialog factory, saved state, search
 * pieces, a telemetry courier, personalization and error functions, and three reactive streams.
 * Sibling factories in this package produce several of these types, such as SectionPagerAdapter,
 * DialogFactory, SearchUriFactory and the DisplayOptionPreference stream. Whoever wires the graph
 * must obtain every one of them before this method can run.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration;
import com.evtetec.cuento.entity.layout.view.EntityLayoutViewBindingView;
import com.evtetec.cuento.entity.layout.view.SearchQueryListener;
import com.evtetec.cuento.entity.layout.view.ClearQueryClickRelay;
import com.evtetec.cuento.entity.layout.view.SearchUriFactory;
import com.evtetec.cuento.entity.layout.view.SectionPagerAdapter;
import com.evtetec.cuento.entity.layout.viewmodel.LayoutAction;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.PermissionHelper;
import com.evtetec.model.core.DisplayOptionPreference;
import com.evtetec.mvi.relay.LifecycleEvent;
import com.evtetec.mvi.view.helper.activity.MenuHelper;
import com.evtetec.mvi.view.helper.activity.ActionBarHelper;
import com.evtetec.courier.SendingCourier;
import com.evtetec.prism.card.ComponentCatalog2;

import card.mapper.ObservableProvider;
import card.mapper.CardMapper;
import app.viewstub.ViewStubInflater;
import app.android.LayoutResources;
import app.android.SnackbarHelper;
import app.android.StringResources;
import app.dialog.DialogFactory;
import personalization.PersonalizationAction;
import personalization.ActionLifeCycle;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

/**
 * This class cannot be instantiated directly and defines no get(), so the static method below is
 * its only entry point.
 */
public abstract class EntityLayoutBindingViewProvider implements dagger.internal.Factory<EntityLayoutViewBindingView> {
  /**
   * Every argument is forwarded to provideEntityLayoutViewBindingView unchanged and in the order
   * declared here. Adding or removing a collaborator means changing this signature, the module
   * method and every caller together. relay is a PublishSubject, so it delivers only actions
   * emitted after a subscriber attaches; anything sent earlier is not replayed to later
   * subscribers.
   */
  public static EntityLayoutViewBindingView provideEntityLayoutBindingView(
      EntityLayoutViewBindingViewModule module, EntityLayoutConfiguration configuration,
      ViewStubInflater viewStubInflater, ActionBarHelper actionBarHelper,
      LayoutResources layoutResources, SnackbarHelper snackbarHelper, MenuHelper menuHelper,
      StringResources stringResources, ActivityHelper activityHelper,
      PermissionHelper permissionHelper, ComponentCatalog2 componentCatalog,
      SectionPagerAdapter pagerAdapter, DialogFactory navigator, androidx.savedstate.SavedStateRegistry saveState,
      ObservableProvider observableProvider, SearchQueryListener searchQueryListener,
      ClearQueryClickRelay clearQueryClickRelay, SearchUriFactory searchUriFactory,
      SendingCourier sendingCourier,
      kotlin.jvm.functions.Function2<PersonalizationAction, ActionLifeCycle, String> personalizationActionFunction,
      CardMapper cardMapper, io.reactivex.Observable<DisplayOptionPreference> displayOptionEvents,
      io.reactivex.Observable<LifecycleEvent> lifecycleEvents, PublishSubject<LayoutAction> relay,
      kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit> translateError) {
    // personalizationActionFunction maps a PersonalizationAction and an ActionLifeCycle to a
    // String. translateError takes a String and a Throwable and returns Unit. Both are Kotlin
    // function objects, so Java callers supply Function2 instances. displayOptionEvents and
    // lifecycleEvents are plain Observables, while relay, being a subject, lets the built view
    // both push and observe LayoutAction values. A null view from the module throws
    // NullPointerException before reaching the caller.
    return Preconditions.checkNotNullFromProvides(module.provideEntityLayoutViewBindingView(configuration, viewStubInflater, actionBarHelper, layoutResources, snackbarHelper, menuHelper, stringResources, activityHelper, permissionHelper, componentCatalog, pagerAdapter, navigator, saveState, observableProvider, searchQueryListener, clearQueryClickRelay, searchUriFactory, sendingCourier, personalizationActionFunction, cardMapper, displayOptionEvents, lifecycleEvents, relay, translateError));
  }
}
