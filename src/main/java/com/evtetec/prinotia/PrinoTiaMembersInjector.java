package com.evtetec.prinotia;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import app.prinotia.injection.PrinoTiaComponent;
import javax.inject.Provider;

/**
 * Injects members into the {@link PrinoTiaFragment}.
 *
 */
public final class PrinoTiaMembersInjector implements MembersInjector<PrinoTiaFragment> {
	private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

	private final Provider<PrinoTiaComponent> componentProvider;

	private final Provider<PrinoTiaDependencies> dependenciesProvider;

	public PrinoTiaMembersInjector(
		Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
		Provider<PrinoTiaComponent> componentProvider,
		Provider<PrinoTiaDependencies> dependenciesProvider
	) {
		this.androidInjectorProvider = androidInjectorProvider;
		this.componentProvider = componentProvider;
		this.dependenciesProvider = dependenciesProvider;
	}

	/**
	 * The fragment's own members and those of MviFragment take the same component.
	 */
	@Override
	public void injectMembers(PrinoTiaFragment instance) {
		DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
		PrinoTiaComponent component = componentProvider.get();
		instance.injectDependencies(component);
		injectListener(instance, component);
		injectDependencies(instance, dependenciesProvider.get());
	}

	/**
	 * Injects the component into the fragment.
	 *
	 * @param fragment the fragment
	 * @param component the component
	 */
	public static void injectListener(PrinoTiaFragment fragment, PrinoTiaComponent component) {
		// Passes the component itself, not something built from it, to the fragment's
		// injectProvider.
		fragment.injectProvider(component);
    }

	/**
	 * Injects dependencies into the fragment.
	 *
	 * @param fragment the fragment
	 * @param dependencies the dependencies
	 */
	public static void injectDependencies(
		PrinoTiaFragment fragment,
		PrinoTiaDependencies dependencies
	) {
		// Only forwards to setDependencies; no check on dependencies happens here.
		fragment.setDependencies(dependencies);
	}
}
