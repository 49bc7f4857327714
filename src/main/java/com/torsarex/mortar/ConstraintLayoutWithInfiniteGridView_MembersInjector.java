/*
 * Fills a grid view's presenter and navPresenter fields from two Dagger providers. create only
 * wraps the providers. injectMembers takes a fresh value from each provider on every call and
 * rejects a null instance with a NullPointerException.
 */
package com.torsarex.mortar;

import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConstraintLayoutWithInfiniteGridView_MembersInjector<
        P extends ConstraintLayoutWithInfiniteGridViewPresenter>
        implements MembersInjector<ConstraintLayoutWithInfiniteGridView<P>> {
    private final Provider<P> presenterProvider;
    private final Provider<NavigationPresenter> navPresenterProvider;

    public ConstraintLayoutWithInfiniteGridView_MembersInjector(Provider<P> presenterProvider,
            Provider<NavigationPresenter> navPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.navPresenterProvider = navPresenterProvider;
    }

    public static <
            P extends ConstraintLayoutWithInfiniteGridViewPresenter>
    MembersInjector<ConstraintLayoutWithInfiniteGridView<P>> create(
            Provider<P> presenterProvider, Provider<NavigationPresenter> navPresenterProvider) {
        return new ConstraintLayoutWithInfiniteGridView_MembersInjector<P>(presenterProvider,
                navPresenterProvider);
    }

    @Override public void injectMembers(
            ConstraintLayoutWithInfiniteGridView<P> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // onFinishInflate reads navPresenter and the attach hooks read presenter, so injection has
        // to finish before those callbacks run.
        instance.presenter = presenterProvider.get();
        instance.navPresenter = navPresenterProvider.get();
    }
}
