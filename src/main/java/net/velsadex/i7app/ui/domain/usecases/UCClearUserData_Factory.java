/*
 * Supplies Dagger with UCClearUserData use cases, each built from an AuthRepository and a
 * PreferencesRepository taken from two providers at the moment get() is called.
 */
package net.velsadex.i7app.ui.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.velsadex.i7app.ui.domain.repositories.AuthRepository;
import net.velsadex.i7app.ui.domain.repositories.PreferencesRepository;

public final class UCClearUserData_Factory implements Factory<UCClearUserData> {
  private final Provider<AuthRepository> authRepoProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public UCClearUserData_Factory(Provider<AuthRepository> authRepoProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.authRepoProvider = authRepoProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public UCClearUserData get() {
    // Providers are read in argument order, auth first and then preferences, and a new use case is
    // made on every call; any caching comes from the providers.
    return newInstance(authRepoProvider.get(), preferencesRepositoryProvider.get());
  }

  public static UCClearUserData_Factory create(Provider<AuthRepository> authRepoProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new UCClearUserData_Factory(authRepoProvider, preferencesRepositoryProvider);
  }

  /**
   * Builds the use case directly from instances the caller already holds, with no providers
   * involved.
   */
  public static UCClearUserData newInstance(AuthRepository authRepo,
      PreferencesRepository preferencesRepository) {
    return new UCClearUserData(authRepo, preferencesRepository);
  }
}
