/*
 * Sets SocialNetworkHolder's navigation presenter from a Provider. Each injection calls the
 * provider again, so whether holders share one presenter depends on that provider's scope.
 */
package com.torsarex.ui.view.social;

import com.torsarex.ui.view.nav.BaseNavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialNetworkHolder_MembersInjector implements MembersInjector<SocialNetworkHolder> {
    private final Provider<BaseNavigationPresenter> navigationPresenterProvider;

    public SocialNetworkHolder_MembersInjector(
            Provider<BaseNavigationPresenter> navigationPresenterProvider) {
        this.navigationPresenterProvider = navigationPresenterProvider;
    }

    public static MembersInjector<SocialNetworkHolder> create(
            Provider<BaseNavigationPresenter> navigationPresenterProvider) {
        // Static factory equivalent to calling the constructor.
        return new SocialNetworkHolder_MembersInjector(navigationPresenterProvider);
    }

    @Override
    public void injectMembers(SocialNetworkHolder instance) {
        // Rejects a null holder before touching its field.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.navigationPresenter = navigationPresenterProvider.get();
    }

    /**
     * Static helper with no null check, so a null instance fails with NullPointerException at the
     * assignment.
     */
    public static void injectNavigationPresenter(
            SocialNetworkHolder instance,
            Provider<BaseNavigationPresenter> navigationPresenterProvider) {
        instance.navigationPresenter = navigationPresenterProvider.get();
    }
}
