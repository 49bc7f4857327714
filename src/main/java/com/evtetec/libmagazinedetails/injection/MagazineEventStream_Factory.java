/*
 * Builds an Observable of AlmeTroAction from an id string and an IssueRepository by calling
 * provideBookmarkChangeEventsObservable on AlmeTroMviModule. Both inputs are fetched from their
 * providers only when get runs, and a null Observable is rejected.
 */
package com.evtetec.libmagazinedetails.injection;

import com.evtetec.libmagazinedetails.view.AlmeTroAction;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.issue.IssueRepository;
import io.reactivex.Observable;

public final class MagazineEventStream_Factory implements Factory<Observable<AlmeTroAction>> {
    private final AlmeTroMviModule module;
    private final Provider<String> idProvider;
    /**
     * Holds the IssueRepository, whatever the field name suggests.
     */
    private final Provider<IssueRepository> interactorProvider;

    public MagazineEventStream_Factory(AlmeTroMviModule almeTroMviModule, Provider<String> provider, Provider<IssueRepository> provider2) {
        this.module = almeTroMviModule;
        this.idProvider = provider;
        this.interactorProvider = provider2;
    }

    public static MagazineEventStream_Factory create(AlmeTroMviModule almeTroMviModule, Provider<String> provider, Provider<IssueRepository> provider2) {
        return new MagazineEventStream_Factory(almeTroMviModule, provider, provider2);
    }

    /**
     * The id comes first and the repository second, as the module method expects; the two types
     * differ, so swapping them does not compile. A null result throws NullPointerException.
     */
    public static Observable<AlmeTroAction> provideMagazineEventStream(AlmeTroMviModule almeTroMviModule, String str, IssueRepository issueRepository) {
        Observable<AlmeTroAction> provideBookmarkChangeEvents = almeTroMviModule.provideBookmarkChangeEventsObservable(str, issueRepository);
        return Preconditions.checkNotNullFromProvides(provideBookmarkChangeEvents);
    }

    @Override
    public Observable<AlmeTroAction> get() {
        // Each get calls the module again. Whether subscribers end up sharing one stream depends
        // on how the module builds the Observable.
        return provideMagazineEventStream(this.module, this.idProvider.get(), this.interactorProvider.get());
    }
}
