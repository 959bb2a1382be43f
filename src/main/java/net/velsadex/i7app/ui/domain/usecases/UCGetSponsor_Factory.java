/*
 * Supplies UCGetSponsor instances to Dagger from a CompaniesRepository provider. get() resolves
 * the provider on each call and builds a new use case through newInstance.
 */
package net.velsadex.i7app.ui.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.velsadex.i7app.ui.domain.repositories.CompaniesRepository;

public final class UCGetSponsor_Factory implements Factory<UCGetSponsor> {
  private final Provider<CompaniesRepository> repoProvider;

  public UCGetSponsor_Factory(Provider<CompaniesRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public UCGetSponsor get() {
    return newInstance(repoProvider.get());
  }

  public static UCGetSponsor_Factory create(Provider<CompaniesRepository> repoProvider) {
    return new UCGetSponsor_Factory(repoProvider);
  }

  /**
   * Static path that takes the repository itself instead of a provider.
   */
  public static UCGetSponsor newInstance(CompaniesRepository repo) {
    return new UCGetSponsor(repo);
  }
}
