/*
 * Supplies Dagger with UCGetAvoidCropping use cases, each wrapping the PreferencesRepository that
 * the held provider returns when get() runs.
 */
package net.velsadex.i7app.ui.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.velsadex.i7app.ui.domain.repositories.PreferencesRepository;

public final class UCGetAvoidCropping_Factory implements Factory<UCGetAvoidCropping> {
  private final Provider<PreferencesRepository> prefRepoProvider;

  public UCGetAvoidCropping_Factory(Provider<PreferencesRepository> prefRepoProvider) {
    this.prefRepoProvider = prefRepoProvider;
  }

  @Override
  public UCGetAvoidCropping get() {
    // A new use case is built per call; whether the repository is shared depends on the provider's
    // scope.
    return newInstance(prefRepoProvider.get());
  }

  public static UCGetAvoidCropping_Factory create(
      Provider<PreferencesRepository> prefRepoProvider) {
    return new UCGetAvoidCropping_Factory(prefRepoProvider);
  }

  public static UCGetAvoidCropping newInstance(PreferencesRepository prefRepo) {
    return new UCGetAvoidCropping(prefRepo);
  }
}
