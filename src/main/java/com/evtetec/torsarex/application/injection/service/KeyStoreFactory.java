package com.evtetec.torsarex.application.injection.service;

import dagger.internal.Factory;

import app.photo.persistence.CypherProvider;

import javax.inject.Provider;

/**
 * Provides the cypher provider that the security module builds from the given value.
 */
public final class KeyStoreFactory implements Factory<CypherProvider> {
	private final SecurityModule keyTransformer;
	private final Provider<String> valueProvider;

	public KeyStoreFactory(SecurityModule keyTransformer, Provider<String> valueProvider) {
		this.keyTransformer = keyTransformer;
		this.valueProvider = valueProvider;
	}

	/**
	 * The input string is fetched per call and handed to the module unchanged.
	 */
	@Override
	public CypherProvider get() {
		return provideKeyStore(keyTransformer, valueProvider.get());
	}

	public static KeyStoreFactory create(SecurityModule keyTransformer, Provider<String> valueProvider) {
		return new KeyStoreFactory(keyTransformer, valueProvider);
	}

	/**
	 * Unlike most sibling factories, this returns the module's provideCypher result as is, without
	 * Preconditions.checkNotNullFromProvides.
	 */
	public static CypherProvider provideKeyStore(SecurityModule instance, String defaultValue) {
		return instance.provideCypher(defaultValue);
	}
}
