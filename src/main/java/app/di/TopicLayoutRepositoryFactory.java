package app.di;

import com.evtetec.torsarex.application.injection.service.ConfigurationSubcomponent;
import com.evtetec.torsarex.topic.repository.TopicLayoutRepository;
import gs.d_2;
import gs.f_2;
import app.layout.api.LayoutService;

/**
 * Nothing is cached here. Each call invokes provideTopicLayoutRepository anew with subcomponent.
 */
public final class TopicLayoutRepositoryFactory implements d_2<TopicLayoutRepository> {
  public static TopicLayoutRepository provide(RepositoryModule instance,
      ConfigurationSubcomponent subcomponent, LayoutService layoutService) {
    return f_2.e(instance.provideTopicLayoutRepository(subcomponent, layoutService));
  }
}
