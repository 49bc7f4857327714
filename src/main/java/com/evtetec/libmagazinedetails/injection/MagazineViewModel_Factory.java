/*
 * Produces the CardAdapter that MagazineViewModule.providePinwheelAdapter builds from an
 * AdaptersByClass and a PublishSubject of CardEvent. AlmeTroView_Factory takes a CardAdapter as
 * its fifth view input.
 */
package com.evtetec.libmagazinedetails.injection;

import app.adapters.AdaptersByClass;
import ui.cards.CardAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import io.reactivex.subjects.PublishSubject;
import pinwheel.CardEvent;

public final class MagazineViewModel_Factory implements Factory<CardAdapter> {
    private final MagazineViewModule module;
    /**
     * Supplies the AdaptersByClass, whatever the field name suggests.
     */
    private final Provider<AdaptersByClass> stateProvider;
    /**
     * This subject carries CardEvent, a different element type from the AlmeTroAction subject that
     * MagazineEventSubject_Factory supplies.
     */
    private final Provider<PublishSubject<CardEvent>> subjectProvider;

    public MagazineViewModel_Factory(MagazineViewModule magazineViewModule, Provider<AdaptersByClass> provider, Provider<PublishSubject<CardEvent>> provider2) {
        this.module = magazineViewModule;
        this.stateProvider = provider;
        this.subjectProvider = provider2;
    }

    public static MagazineViewModel_Factory create(MagazineViewModule magazineViewModule, Provider<AdaptersByClass> provider, Provider<PublishSubject<CardEvent>> provider2) {
        return new MagazineViewModel_Factory(magazineViewModule, provider, provider2);
    }

    /**
     * The adapters come first and the subject second, matching providePinwheelAdapter. A null
     * adapter from the module throws NullPointerException.
     */
    public static CardAdapter provideMagazineViewModel(MagazineViewModule magazineViewModule, AdaptersByClass adaptersByClass, PublishSubject<CardEvent> publishSubject) {
        CardAdapter providePinwheelAdapter = magazineViewModule.providePinwheelAdapter(adaptersByClass, publishSubject);
        return Preconditions.checkNotNullFromProvides(providePinwheelAdapter);
    }

    @Override
    public CardAdapter get() {
        // stateProvider is resolved before subjectProvider, and both are asked again on every
        // call.
        return provideMagazineViewModel(this.module, this.stateProvider.get(), this.subjectProvider.get());
    }
}
