/*
 * Wraps the bottom sheet in a new GarrazoFragmentModule, hands it and the dependencies to the
 * builder, and builds the component.
 */
package com.evtetec.garrazo.injection

import garrazo.GarrazoBottomSheet

class GarrazoComponentFactory {
  fun createComponent(builder: GarrazoComponent.Builder,
                      fragment: GarrazoBottomSheet,
                      dependencies: GarrazoDependencies): GarrazoComponent {
    return builder.withModule(GarrazoFragmentModule(fragment))
        .withDependencies(dependencies)
        .build()
  }
}
