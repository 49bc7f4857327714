/*
 * Supplies a Set of Observable maps read from the dependencies' getModuleVariantContext, failing
 * with a NullPointerException if the set itself is null.
 */
package com.evtetec.commerce.container.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import java.util.Map;
import java.util.Set;

public final class CommerceContainerFlowSetFactory implements Factory<Set<Observable<Map<String, Object>>>> {
  private final CommerceContainerDependencies dependencies;

  public CommerceContainerFlowSetFactory(CommerceContainerDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static CommerceContainerFlowSetFactory create(CommerceContainerDependencies dependencies) {
    return new CommerceContainerFlowSetFactory(dependencies);
  }

  /**
   * Only the set reference is checked; its elements pass through unexamined, and an empty set is
   * returned as is.
   */
  public static Set<Observable<Map<String, Object>>> provideFlows(
      CommerceContainerDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getModuleVariantContext());
  }

  @Override
  public Set<Observable<Map<String, Object>>> get() {
    return provideFlows(dependencies);
  }
}
