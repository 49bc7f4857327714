package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.component.personalization.repository.CardDetailSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the {@link CardDetailSource} from the dependencies.
 *
 */
public final class EntityLayoutRepositoryProvider implements Factory<CardDetailSource> {
	private final EntityLayoutDependencies dependencies;

	/**
	 * Provider constructor.
	 *
	 * @param dependencies the dependencies.
	 */
	public EntityLayoutRepositoryProvider(EntityLayoutDependencies dependencies) {
		// Not checked here; a null dependencies object fails only when get() calls through it.
		this.dependencies = dependencies;
	}

	/**
	 * Creates the provider.
	 *
	 * @param dependencies the dependencies
	 * @return the provider
	 */
	public static EntityLayoutRepositoryProvider create(EntityLayoutDependencies dependencies) {
		return new EntityLayoutRepositoryProvider(dependencies);
	}

	/**
	 * The provided source.
	 *
	 * @param dependencies the dependencies
	 * @return the instantiated source
	 */
	public static CardDetailSource provideRepository(EntityLayoutDependencies dependencies) {
		// The source comes from getPermissionPersonalizationRepository, so changing that getter
		// changes what every CardDetailSource consumer receives.
		return Preconditions.checkNotNullFromProvides(dependencies.getPermissionPersonalizationRepository());
	}

	@Override
	public CardDetailSource get() {
		// No caching: each call asks the dependencies again.
		return provideRepository(dependencies);
	}
}
