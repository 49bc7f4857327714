/*
 * Builds the EntityLayoutComposeView in one static step. Every collaborator arrives as a value
 * that is already resolved, not as a Provider, so the caller must create the FragmentManager, the
 * event relay observable, the view state and the rest beforehand. The class holds no state and
 * implements no Factory interface, unlike the factories around it, so it cannot be handed around
 * as a Provider of the view.
 */
package com.evtetec.cuento.entity.layout.injection;

import androidx.fragment.app.FragmentManager;

import app.viewstub.ViewStubInflater;

import app.dialog.DialogFactory;

import card.mapper.CardMapper;

import card.mapper.ObservableProvider;

import com.evtetec.courier.SendingCourier;

import com.evtetec.cuento.entity.layout.view.EntityLayoutComposeView;

import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration;

import com.evtetec.cuento.entity.layout.view.SectionPagerAdapter;

import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState;

import com.evtetec.helper.activity.ActivityHelper;

import com.evtetec.mvi.relay.LifecycleEvent;

import com.evtetec.mvi.view.helper.activity.ActionBarHelper;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import personalization.ActionLifeCycle;

import personalization.PersonalizationAction;

public final class EntityLayoutComposeViewFactory {
  /**
   * Forwards fifteen collaborators to provideView in their declared order. Two parameters are both
   * kotlin.jvm.functions.Function2 with different type arguments, so the compiler catches a swap only while those
   * arguments differ. A null view throws NullPointerException.
   */
  public static EntityLayoutComposeView provideComposeView(EntityLayoutComposeViewModule module,
      EntityLayoutConfiguration configuration,
      EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies dependencies, FragmentManager fragment,
      SectionPagerAdapter.SectionFragmentFactory sectionFragmentFactory, ActionBarHelper actionBarHelper,
      CardMapper cardMapper, ActivityHelper activityHelper, SendingCourier courier,
      io.reactivex.Observable<LifecycleEvent> eventRelay, ObservableProvider observableProvider,
      kotlin.jvm.functions.Function2<PersonalizationAction, ActionLifeCycle, String> personalizationMessageBuilder,
      ViewStubInflater viewStubInflater, EntityLayoutViewState entityLayoutViewState,
      DialogFactory materialAlertModal,
      kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit> snackbarErrorMessageBuilder) {
    // The argument order here must match provideView's parameter list exactly. Arguments of
    // distinct types, such as the DialogFactory, the ViewStubInflater or the view state, fail to
    // compile if they are misplaced.
    return Preconditions.checkNotNullFromProvides(module.provideView(configuration, dependencies, fragment, sectionFragmentFactory, actionBarHelper, cardMapper, activityHelper, courier, eventRelay, observableProvider, personalizationMessageBuilder, viewStubInflater, entityLayoutViewState, materialAlertModal, snackbarErrorMessageBuilder));
  }
}
