/*
 * Supplies a TopicLayoutRepository by passing the configuration subcomponent and LayoutService to
 * the RepositoryModule.
 */
package app.di;

import com.evtetec.torsarex.application.injection.service.ConfigurationSubcomponent;
import com.evtetec.torsarex.topic.repository.TopicLayoutRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.layout.api.LayoutService;

public abstract class TopicLayoutRepositoryFactory implements Factory<TopicLayoutRepository> {
  public static TopicLayoutRepository provide(RepositoryModule instance,
      ConfigurationSubcomponent subcomponent, LayoutService layoutService) {
    // Each call delegates to the module; checkNotNullFromProvides throws NullPointerException if
    // the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTopicLayoutRepository(subcomponent, layoutService));
  }
}
