package com.evtetec.torsarex.application.injection.service;

import gs.d_2;

import app.photo.persistence.CypherProvider;

import ws.b_2;

/**
 * Provides the cypher provider that the security module builds from the given value.
 */
public final class KeyStoreFactory implements d_2<CypherProvider> {
	private final SecurityModule keyTransformer;
	private final b_2<String> valueProvider;

	public KeyStoreFactory(SecurityModule keyTransformer, b_2<String> valueProvider) {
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

	public static KeyStoreFactory create(SecurityModule keyTransformer, b_2<String> valueProvider) {
		return new KeyStoreFactory(keyTransformer, valueProvider);
	}

	/**
	 * Unlike most sibling factories, this returns the module's provideCypher result as is, without
	 * f_2.e.
	 */
	public static CypherProvider provideKeyStore(SecurityModule instance, String defaultValue) {
		return instance.provideCypher(defaultValue);
	}
}
