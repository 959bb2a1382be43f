/*
 * Supplies UCCheckUserLocationSettings instances to Dagger, each built around a
 * LocationRepository. get() asks the stored provider for a repository on every call, so whether
 * instances share one repository depends on how that provider is scoped.
 */
package net.velsadex.i7app.ui.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.velsadex.i7app.ui.domain.repositories.LocationRepository;

public final class UCCheckUserLocationSettings_Factory implements Factory<UCCheckUserLocationSettings> {
  private final Provider<LocationRepository> repoProvider;

  public UCCheckUserLocationSettings_Factory(Provider<LocationRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public UCCheckUserLocationSettings get() {
    return newInstance(repoProvider.get());
  }

  public static UCCheckUserLocationSettings_Factory create(
      Provider<LocationRepository> repoProvider) {
    return new UCCheckUserLocationSettings_Factory(repoProvider);
  }

  /**
   * Builds the use case straight from a repository and skips any provider, so callers that already
   * hold a repository get the same construction.
   */
  public static UCCheckUserLocationSettings newInstance(LocationRepository repo) {
    return new UCCheckUserLocationSettings(repo);
  }
}
