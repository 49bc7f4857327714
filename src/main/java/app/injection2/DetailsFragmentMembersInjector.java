/*
 * Each static method assigns its second argument to one field of the given ContentListFragment and
 * returns. The class holds no state, and the calls do not depend on one another's order.
 */
package app.injection2;

import dagger.android.DispatchingAndroidInjector;

import app.adapters.AdaptersByClass;
import app.ui.cards.CardRecyclerAdapter;
import app.ui.recyclerdecor.PreInflation;

public abstract class DetailsFragmentMembersInjector implements dagger.MembersInjector<ContentListFragment> {

  /**
   * Fields are written directly, so they must not be private; ContentListFragment is referenced
   * from this same package without an import.
   */
  public static void injectPresenter(ContentListFragment instance, AdaptersByClass adapterDelegate) {
    instance.adapterDelegate = adapterDelegate;
  }

  public static void injectAndroidInjector(ContentListFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectNavigator(ContentListFragment instance, CardRecyclerAdapter pinwheelAdapter) {
    instance.pinwheelAdapter = pinwheelAdapter;
  }

  public static void injectRepository(ContentListFragment instance, PreInflation preInflation) {
    instance.preInflation = preInflation;
  }
}
