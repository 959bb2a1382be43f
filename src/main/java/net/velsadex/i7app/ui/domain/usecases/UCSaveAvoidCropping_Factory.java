/*
 * Supplies Dagger with UCSaveAvoidCropping use cases, passing each one the PreferencesRepository
 * obtained from the held provider.
 */
package net.velsadex.i7app.ui.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.velsadex.i7app.ui.domain.repositories.PreferencesRepository;

public final class UCSaveAvoidCropping_Factory implements Factory<UCSaveAvoidCropping> {
  private final Provider<PreferencesRepository> prefRepoProvider;

  public UCSaveAvoidCropping_Factory(Provider<PreferencesRepository> prefRepoProvider) {
    this.prefRepoProvider = prefRepoProvider;
  }

  @Override
  public UCSaveAvoidCropping get() {
    return newInstance(prefRepoProvider.get());
  }

  public static UCSaveAvoidCropping_Factory create(
      Provider<PreferencesRepository> prefRepoProvider) {
    return new UCSaveAvoidCropping_Factory(prefRepoProvider);
  }

  /**
   * Builds the use case straight from a given repository, the same path get() takes after
   * resolving its provider; no instance is cached here.
   */
  public static UCSaveAvoidCropping newInstance(PreferencesRepository prefRepo) {
    return new UCSaveAvoidCropping(prefRepo);
  }
}
