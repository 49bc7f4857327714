/*
 * Static setters that each write one dependency into a field of a SortFilterDialogFragment
 * instance, grouped under the MembersInjector type by an abstract class that has no instance
 * members. They share no state and can run in any order, because each setter overwrites only its
 * own field.
 */
package app.di2;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import app.adapters.AdaptersByClass;
import app.android.StringResources;
import ui.cards.CardAdapter;

public abstract class ActivityMembersInjector implements MembersInjector<SortFilterDialogFragment> {
   public static void injectDispatcher(SortFilterDialogFragment instance, AdaptersByClass adapterDelegate) {
      instance.adapterDelegate = adapterDelegate;
   }

   public static void injectAndroidInjector(SortFilterDialogFragment instance,
       DispatchingAndroidInjector<Object> androidInjector) {
      instance.androidInjector = androidInjector;
   }

   public static void injectViewModelFactory(SortFilterDialogFragment instance, CardAdapter cardAdapter) {
      instance.pinwheelAdapter = cardAdapter;
   }

   public static void injectPresenter(SortFilterDialogFragment instance, StringResources stringHelper) {
      instance.stringHelper = stringHelper;
   }
}
