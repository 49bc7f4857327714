/*
 * Builds a NotificationsHelper for the injection graph from a UserRepository and an RxHelper. Both
 * providers are captured at construction and read only inside get(). That method resolves the
 * repository, then the RxHelper, hands them to notificationsHelper() on the held module and
 * returns its result, throwing a NullPointerException if that is null.
 */
package com.torsarex.di;

import com.torsarex.api.NotificationsHelper;
import com.torsarex.repo.UserRepository;
import com.torsarex.util.RxHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_NotificationsHelperFactory implements Factory<NotificationsHelper> {
  private final ApplicationModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RxHelper> rxHelperProvider;

  public ApplicationModule_NotificationsHelperFactory(
      ApplicationModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RxHelper> rxHelperProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.rxHelperProvider = rxHelperProvider;
  }

  @Override
  public  NotificationsHelper get() {
    // Both dependencies are resolved anew on each call, so whether two calls share a repository
    // depends entirely on the supplied providers.
    return Preconditions.checkNotNull(
        module.notificationsHelper(userRepositoryProvider.get(), rxHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationsHelper> create(
      ApplicationModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RxHelper> rxHelperProvider) {
    return new ApplicationModule_NotificationsHelperFactory(module, userRepositoryProvider, rxHelperProvider);
  }
}
