/*
 * Supplies a TorsaRexAlmeTroEntityLayoutRepository. It is the only repository here built from an
 * IssueEntityService, an entitlement repository and StringResources, alongside the configuration
 * subcomponent.
 */
package app.di;

import com.evtetec.torsarex.application.injection.service.ConfigurationSubcomponent;
import com.evtetec.torsarex.entitlement.dtci.TorsaRexDtciEntitlementRepository;
import com.evtetec.torsarex.magazine.repository.TorsaRexAlmeTroEntityLayoutRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import issue.network.IssueEntityService;
import app.android.StringResources;

public abstract class TorsaRexAlmeTroEntityLayoutRepositoryFactory implements Factory<TorsaRexAlmeTroEntityLayoutRepository> {
  public static TorsaRexAlmeTroEntityLayoutRepository provide(RepositoryModule instance,
      ConfigurationSubcomponent configurationSubcomponent,
      IssueEntityService issueEntityService, TorsaRexDtciEntitlementRepository torsaRexDtciEntitlementRepository,
      StringResources stringResources) {
    // The four dependencies reach the module in the same order provide receives them; a null
    // result makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTorsaRexAlmeTroEntityLayoutRepository(configurationSubcomponent, issueEntityService, torsaRexDtciEntitlementRepository, stringResources));
  }
}
