package com.evtetec.search.libsearch.entity.injection;

public final class EntityDepsIntFactory implements dagger.internal.Factory<Integer> {
  private final EntityDependencies dependencies;

  public EntityDepsIntFactory(EntityDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static EntityDepsIntFactory create(EntityDependencies dependencies) {
    return new EntityDepsIntFactory(dependencies);
  }

  /**
   * Returns the pagination request item count as an int. get() boxes it, so the value handed out
   * is never null.
   */
  public static int provideIntDep(EntityDependencies instance) {
    return (instance.getPaginationRequestItemCount());
  }

  @Override
  public Integer get() {
    return provideIntDep(dependencies)  ;
  }
}
