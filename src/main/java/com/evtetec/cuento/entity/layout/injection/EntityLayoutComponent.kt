/*
 * Dependency-injection contract: its Builder takes the Compose view dependencies and returns a
 * component that exposes the configured entity layout view.
 */
package com.evtetec.cuento.entity.layout.injection

import com.evtetec.cuento.entity.layout.injection.EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies
import com.evtetec.cuento.entity.layout.view.EntityLayoutComposeView

interface EntityLayoutComponent
{
  val view: EntityLayoutComposeView

  interface Builder
  {
    fun withDependencies(dependencies: EntityLayoutComposeViewDependencies): EntityLayoutComponent
  }
}
