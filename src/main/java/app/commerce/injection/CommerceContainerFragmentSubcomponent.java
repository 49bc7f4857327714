/*
 * Declares the AndroidInjector for CommerceContainerFragment, with a nested factory type whose
 * create builds one injector per fragment instance.
 */
package app.commerce.injection;

import com.evtetec.commerce.container.CommerceContainerFragment;

import dagger.android.AndroidInjector;

public interface CommerceContainerFragmentSubcomponent extends AndroidInjector<CommerceContainerFragment> {

  interface CommerceContainerFragmentSubcomponentBuilder
      extends AndroidInjector.Factory<CommerceContainerFragment> {
  }
}
