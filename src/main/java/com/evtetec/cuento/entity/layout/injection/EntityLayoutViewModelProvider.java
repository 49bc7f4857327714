package com.evtetec.cuento.entity.layout.injection;

import androidx.lifecycle.ViewModelStoreOwner;
import app.fragment.viewmodel.BreadcrumbListener;
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutReducer;
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutResultFactory;
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutSideEffectFactory;
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewModel;
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The view model provider for the entity layout.
 *
 */
public final class EntityLayoutViewModelProvider implements Factory<EntityLayoutViewModel> {
	private final EntityLayoutViewModelModule module;
	private final Provider<ViewModelStoreOwner> storeOwnerProvider;
	private final Provider<EntityLayoutResultFactory> resultFactoryProvider;
	/**
	 * Match providers by type, not name: viewStateProvider yields the reducer, actionProvider the
	 * view state, and dataProvider the side-effect factory.
	 */
	private final Provider<EntityLayoutReducer> viewStateProvider;
	private final Provider<EntityLayoutViewState> actionProvider;
	private final Provider<EntityLayoutSideEffectFactory> dataProvider;
	private final Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;
	private final Provider<BreadcrumbListener> analyticsProvider;

	/**
	 * Provider constructor.
	 *
	 * @param module the module
	 * @param storeOwnerProvider the store owner provider
	 * @param resultFactoryProvider the result factory provider
	 * @param viewStateProvider the view state provider
	 * @param actionProvider the action provider
	 * @param dataProvider the data provider
	 * @param errorHandlerProvider the error handler provider
	 * @param analyticsProvider the analytics provider
	 */
	public EntityLayoutViewModelProvider(
		EntityLayoutViewModelModule module,
		Provider<ViewModelStoreOwner> storeOwnerProvider,
		Provider<EntityLayoutResultFactory> resultFactoryProvider,
		Provider<EntityLayoutReducer> viewStateProvider,
		Provider<EntityLayoutViewState> actionProvider,
		Provider<EntityLayoutSideEffectFactory> dataProvider,
		Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
		Provider<BreadcrumbListener> analyticsProvider
	) {
		// Nothing is resolved at construction; providers are invoked only inside get(), so
		// building this factory creates no dependencies.
		this.module = module;
		this.storeOwnerProvider = storeOwnerProvider;
		this.resultFactoryProvider = resultFactoryProvider;
		this.viewStateProvider = viewStateProvider;
		this.actionProvider = actionProvider;
		this.dataProvider = dataProvider;
		this.errorHandlerProvider = errorHandlerProvider;
		this.analyticsProvider = analyticsProvider;
	}

	/**
	 * Creates the provider, uses all required params.
	 *
	 * @param module the module
	 * @param storeOwnerProvider the store owner provider
	 * @param resultFactoryProvider the result factory provider
	 * @param viewStateProvider the view state provider
	 * @param actionProvider the action provider
	 * @param dataProvider the data provider
	 * @param errorHandlerProvider the error handler provider
	 * @param analyticsProvider the analytics provider
	 * @return the instantiated provider
	 */
	public static EntityLayoutViewModelProvider create(
		EntityLayoutViewModelModule module,
		Provider<ViewModelStoreOwner> storeOwnerProvider,
		Provider<EntityLayoutResultFactory> resultFactoryProvider,
		Provider<EntityLayoutReducer> viewStateProvider,
		Provider<EntityLayoutViewState> actionProvider,
		Provider<EntityLayoutSideEffectFactory> dataProvider,
		Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
		Provider<BreadcrumbListener> analyticsProvider
	) {
		// Arguments go to the constructor in the same order; each has a distinct type, so a swap
		// fails to compile.
		return new EntityLayoutViewModelProvider(
			module,
			storeOwnerProvider,
			resultFactoryProvider,
			viewStateProvider,
			actionProvider,
			dataProvider,
			errorHandlerProvider,
			analyticsProvider
		);
	}

	/**
	 * The view model provider method.
	 *
	 * @param module the module
	 * @param storeOwner the store owner
	 * @param resultFactoryProvider the result factory provider
	 * @param viewStateProvider the view state provider
	 * @param actionProvider the action provider
	 * @param dataProvider the data provider
	 * @param errorHandlerProvider the error handler provider
	 * @param analytics the analytics provider
	 * @return the instantiated view model
	 */
	public static EntityLayoutViewModel provideViewModel(
		EntityLayoutViewModelModule module,
		ViewModelStoreOwner storeOwner,
		Provider<EntityLayoutResultFactory> resultFactoryProvider,
		Provider<EntityLayoutReducer> viewStateProvider,
		EntityLayoutViewState actionProvider,
		Provider<EntityLayoutSideEffectFactory> dataProvider,
		Function2<String, Throwable, Unit> errorHandlerProvider,
		BreadcrumbListener analytics
	) {
		// The static form lets callers pass already resolved values without creating a factory
		// instance.
		return Preconditions.checkNotNullFromProvides(
			module.provideViewModel(
				storeOwner,
				resultFactoryProvider,
				viewStateProvider,
				actionProvider,
				dataProvider,
				errorHandlerProvider,
				analytics
			)
		);
	}

	/**
	 * This factory keeps no instance; each get() builds its arguments afresh and calls the module
	 * again.
	 */
	@Override
	public EntityLayoutViewModel get() {
		// Four dependencies are resolved here on every call, while the result factory, reducer and
		// side-effect factory are passed on as providers, so the module decides when or whether to
		// create them.
		return provideViewModel(
			module,
			storeOwnerProvider.get(),
			resultFactoryProvider,
			viewStateProvider,
			actionProvider.get(),
			dataProvider,
			errorHandlerProvider.get(),
			analyticsProvider.get()
		);
	}
}
