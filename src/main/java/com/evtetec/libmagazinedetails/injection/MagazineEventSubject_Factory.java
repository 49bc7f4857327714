/*
 * Supplies the PublishSubject of AlmeTroAction made by
 * MagazineViewModule.provideMenuItemEventPublisher. AlmeTroView_Factory takes a subject of this
 * type as one of the inputs to the view.
 */
package com.evtetec.libmagazinedetails.injection;

import com.evtetec.libmagazinedetails.view.AlmeTroAction;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class MagazineEventSubject_Factory implements Factory<PublishSubject<AlmeTroAction>> {
    /**
     * There are no Provider inputs: the module alone decides which subject is returned, so get has
     * nothing to resolve first.
     */
    private final MagazineViewModule module;

    public MagazineEventSubject_Factory(MagazineViewModule magazineViewModule) {
        this.module = magazineViewModule;
    }

    public static MagazineEventSubject_Factory create(MagazineViewModule magazineViewModule) {
        return new MagazineEventSubject_Factory(magazineViewModule);
    }

    /**
     * A null subject from the module throws NullPointerException instead of being passed on to the
     * view.
     */
    public static PublishSubject<AlmeTroAction> provideMagazineEventSubject(MagazineViewModule magazineViewModule) {
        PublishSubject<AlmeTroAction> provideMenuItemEventPublisher = magazineViewModule.provideMenuItemEventPublisher();
        return Preconditions.checkNotNullFromProvides(provideMenuItemEventPublisher);
    }

    @Override
    public PublishSubject<AlmeTroAction> get() {
        return provideMagazineEventSubject(this.module);
    }
}
