/*
 * Builds an AlmeTroView by handing fifteen dependencies to MagazineViewModule.provideView. The
 * constructor and create only store the module and the providers, and nothing is resolved until
 * get runs. get calls each provider's get and passes the results by position to the static
 * provideAlmeTroView. That static method can also be called directly with values already in hand,
 * and it rejects a null view. No state is kept beyond the final fields, so every get call asks
 * each provider again and builds through the module again; whether a provider hands back a fresh
 * object depends on that provider.
 */
package com.evtetec.libmagazinedetails.injection;

import androidx.savedstate.SavedStateRegistry;
import ui.cards.CardAdapter;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.identity.oneid.OneIdRepository;
import com.evtetec.libmagazinedetails.AlmeTroActivity;
import com.evtetec.libmagazinedetails.view.AlmeTroAction;
import com.evtetec.libmagazinedetails.view.AlmeTroView;
import com.evtetec.mvi.view.helper.activity.ActivityHelper2;
import com.evtetec.mvi.view.helper.activity.MenuHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.dialog.DialogFactory;
import domain.entitlement.EntitlementSet;
import app.event.Create;
import app.event.Resume;
import kotlin.jvm.functions.Function2;
import javax.inject.Provider;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import app.android.StringResources;
import app.android.ThemedColorResolver;
import kotlin.Unit;

public final class AlmeTroView_Factory implements Factory<AlmeTroView> {
    /**
     * The module is passed in as the receiver of provideView rather than resolved through a
     * Provider, so the same module object serves every get call.
     */
    private final MagazineViewModule module;
    private final Provider<ActivityHelper> activityHelperProvider;
    private final Provider<Observable<Create>> stateProvider;
    private final Provider<SavedStateRegistry> savedStateProvider;
    private final Provider<Function2<String, Throwable, Unit>> errorLoggerProvider;
    private final Provider<CardAdapter> viewModelProvider;
    private final Provider<Observable<Resume>> eventStreamProvider;
    private final Provider<ActivityHelper2> mviActivityHelperProvider;
    private final Provider<MenuHelper> menuHelperProvider;
    /**
     * Field names do not describe their types: connectionProvider supplies StringResources,
     * interactorProvider a ThemedColorResolver, dialogProvider an EntitlementSet and
     * navigatorProvider a DialogFactory. Match fields to parameters by their generic type, not by
     * their name.
     */
    private final Provider<StringResources> connectionProvider;
    private final Provider<ThemedColorResolver> interactorProvider;
    private final Provider<PublishSubject<AlmeTroAction>> subjectProvider;
    private final Provider<AlmeTroActivity> activityProvider;
    private final Provider<EntitlementSet<?>> dialogProvider;
    private final Provider<OneIdRepository> oneIdRepositoryProvider;
    private final Provider<DialogFactory> navigatorProvider;

    /**
     * Providers are matched by position. The distinct generic types make most swaps fail to
     * compile. Adding, removing or reordering an input means changing the constructor, create,
     * provideAlmeTroView and get together.
     */
    public AlmeTroView_Factory(MagazineViewModule magazineViewModule, Provider<ActivityHelper> provider, Provider<Observable<Create>> provider2, Provider<SavedStateRegistry> provider3, Provider<Function2<String, Throwable, Unit>> provider4, Provider<CardAdapter> provider5, Provider<Observable<Resume>> provider6, Provider<ActivityHelper2> provider7, Provider<MenuHelper> provider8, Provider<StringResources> provider9, Provider<ThemedColorResolver> provider10, Provider<PublishSubject<AlmeTroAction>> provider11, Provider<AlmeTroActivity> provider12, Provider<EntitlementSet<?>> provider13, Provider<OneIdRepository> provider14, Provider<DialogFactory> provider15) {
        // Only references are stored here and no provider is called, so constructing the factory
        // does not create any dependency.
        this.module = magazineViewModule;
        this.activityHelperProvider = provider;
        this.stateProvider = provider2;
        this.savedStateProvider = provider3;
        this.errorLoggerProvider = provider4;
        this.viewModelProvider = provider5;
        this.eventStreamProvider = provider6;
        this.mviActivityHelperProvider = provider7;
        this.menuHelperProvider = provider8;
        this.connectionProvider = provider9;
        this.interactorProvider = provider10;
        this.subjectProvider = provider11;
        this.activityProvider = provider12;
        this.dialogProvider = provider13;
        this.oneIdRepositoryProvider = provider14;
        this.navigatorProvider = provider15;
    }

    /**
     * Static equivalent of the constructor, taking the same sixteen arguments in the same order.
     */
    public static AlmeTroView_Factory create(MagazineViewModule magazineViewModule, Provider<ActivityHelper> provider, Provider<Observable<Create>> provider2, Provider<SavedStateRegistry> provider3, Provider<Function2<String, Throwable, Unit>> provider4, Provider<CardAdapter> provider5, Provider<Observable<Resume>> provider6, Provider<ActivityHelper2> provider7, Provider<MenuHelper> provider8, Provider<StringResources> provider9, Provider<ThemedColorResolver> provider10, Provider<PublishSubject<AlmeTroAction>> provider11, Provider<AlmeTroActivity> provider12, Provider<EntitlementSet<?>> provider13, Provider<OneIdRepository> provider14, Provider<DialogFactory> provider15) {
        return new AlmeTroView_Factory(magazineViewModule, provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15);
    }

    /**
     * Forwards the fifteen resolved values to provideView in the order they arrive, and that
     * module call is the only place the view is built. The result passes through
     * checkNotNullFromProvides, which throws NullPointerException if provideView returns null, so
     * a caller never receives a null view.
     */
    public static AlmeTroView provideAlmeTroView(MagazineViewModule magazineViewModule, ActivityHelper activityHelper, Observable<Create> observable, SavedStateRegistry savedStateRegistry, Function2<String, Throwable, Unit> function2, CardAdapter cardAdapter, Observable<Resume> observable2, ActivityHelper2 activityHelper2, MenuHelper menuHelper, StringResources stringResources, ThemedColorResolver themedColorResolver, PublishSubject<AlmeTroAction> publishSubject, AlmeTroActivity almeTroActivity, EntitlementSet<?> entitlementSet, OneIdRepository oneIdRepository, DialogFactory dialogFactory) {
        AlmeTroView provideView = magazineViewModule.provideView(activityHelper, observable, savedStateRegistry, function2, cardAdapter, observable2, activityHelper2, menuHelper, stringResources, themedColorResolver, publishSubject, almeTroActivity, entitlementSet, oneIdRepository, dialogFactory);
        return Preconditions.checkNotNullFromProvides(provideView);
    }

    @Override
    public AlmeTroView get() {
        // Java evaluates the arguments left to right, so activityHelperProvider is asked first and
        // navigatorProvider last. If any provider throws, the later ones are not called and no
        // view is built.
        return provideAlmeTroView(this.module, this.activityHelperProvider.get(), this.stateProvider.get(), this.savedStateProvider.get(), this.errorLoggerProvider.get(), this.viewModelProvider.get(), this.eventStreamProvider.get(), this.mviActivityHelperProvider.get(), this.menuHelperProvider.get(), this.connectionProvider.get(), this.interactorProvider.get(), this.subjectProvider.get(), this.activityProvider.get(), this.dialogProvider.get(), this.oneIdRepositoryProvider.get(), this.navigatorProvider.get());
    }
}
