/*
 * Supplies UCGetEnvironment instances to Dagger, each needing an auth, an environment and a
 * companies repository. The three providers are stored when the factory is created and resolved
 * only when get() runs, so the repositories are fetched fresh from their providers for every use
 * case built.
 */
package net.velsadex.i7app.ui.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.velsadex.i7app.ui.domain.repositories.AuthRepository;
import net.velsadex.i7app.ui.domain.repositories.CompaniesRepository;
import net.velsadex.i7app.ui.domain.repositories.EnvironmentRepository;

public final class UCGetEnvironment_Factory implements Factory<UCGetEnvironment> {
  private final Provider<AuthRepository> authRepoProvider;

  private final Provider<EnvironmentRepository> environmentRepoProvider;

  private final Provider<CompaniesRepository> companyRepoProvider;

  public UCGetEnvironment_Factory(Provider<AuthRepository> authRepoProvider,
      Provider<EnvironmentRepository> environmentRepoProvider,
      Provider<CompaniesRepository> companyRepoProvider) {
    this.authRepoProvider = authRepoProvider;
    this.environmentRepoProvider = environmentRepoProvider;
    this.companyRepoProvider = companyRepoProvider;
  }

  @Override
  public UCGetEnvironment get() {
    // The providers are queried in argument order: auth, environment, then companies. newInstance
    // matches its parameters by position, so reordering either side would pass a repository into
    // the wrong slot.
    return newInstance(authRepoProvider.get(), environmentRepoProvider.get(), companyRepoProvider.get());
  }

  public static UCGetEnvironment_Factory create(Provider<AuthRepository> authRepoProvider,
      Provider<EnvironmentRepository> environmentRepoProvider,
      Provider<CompaniesRepository> companyRepoProvider) {
    return new UCGetEnvironment_Factory(authRepoProvider, environmentRepoProvider, companyRepoProvider);
  }

  /**
   * Direct constructor path for callers that already hold all three repositories.
   */
  public static UCGetEnvironment newInstance(AuthRepository authRepo,
      EnvironmentRepository environmentRepo, CompaniesRepository companyRepo) {
    return new UCGetEnvironment(authRepo, environmentRepo, companyRepo);
  }
}
