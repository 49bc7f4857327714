package com.evtetec.prinotia;

import dagger.MembersInjector;
import app.prinotia.injection.PrinoTiaComponent;

/**
 * Injects members into the {@link PrinoTiaFragment}.
 *
 */
public final class PrinoTiaMembersInjector implements MembersInjector<PrinoTiaFragment> {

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
