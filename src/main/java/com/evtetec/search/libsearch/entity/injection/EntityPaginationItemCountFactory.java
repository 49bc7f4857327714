package com.evtetec.search.libsearch.entity.injection;

public final class EntityPaginationItemCountFactory implements dagger.internal.Factory<Integer> {
  private final EntityDependencies dependencies;

  public EntityPaginationItemCountFactory(EntityDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static EntityPaginationItemCountFactory create(EntityDependencies dependencies) {
    return new EntityPaginationItemCountFactory(dependencies);
  }

  /**
   * Returns the pagination request item count as an int. get() boxes it, so the value handed out
   * is never null.
   */
  public static int providePaginationItemCount(EntityDependencies instance) {
    return (instance.getPaginationRequestItemCount());
  }

  @Override
  public Integer get() {
    return providePaginationItemCount(dependencies)  ;
  }
}
