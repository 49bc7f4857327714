/*
 * Wraps a CommerceContainerFragment in a FragmentScope typed to that fragment class.
 */
package com.evtetec.commerce.container.injection

import com.evtetec.commerce.container.CommerceContainerFragment
import com.evtetec.dependencyinjection.FragmentScope

class CommerceContainerFragmentScope(private val fragment: CommerceContainerFragment) :
    FragmentScope<CommerceContainerFragment>(fragment) {

}
