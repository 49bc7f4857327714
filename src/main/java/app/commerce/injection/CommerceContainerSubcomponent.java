/*
 * Declares the AndroidInjector for CommerceContainerActivity, plus the nested factory type that
 * creates one per activity instance.
 */
package app.commerce.injection;

import com.evtetec.commerce.container.CommerceContainerActivity;

import dagger.android.AndroidInjector;

public interface CommerceContainerSubcomponent extends AndroidInjector<CommerceContainerActivity> {

  interface CommerceContainerSubcomponentBuilder extends AndroidInjector.Factory<CommerceContainerActivity> {
  }
}
