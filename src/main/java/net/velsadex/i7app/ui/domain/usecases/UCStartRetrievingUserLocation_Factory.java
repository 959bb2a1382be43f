/*
 * Supplies UCStartRetrievingUserLocation instances to Dagger from a LocationRepository provider,
 * the same repository type UCCheckUserLocationSettings_Factory uses. get() resolves the provider
 * per call and builds through newInstance.
 */
package net.velsadex.i7app.ui.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.velsadex.i7app.ui.domain.repositories.LocationRepository;

public final class UCStartRetrievingUserLocation_Factory implements Factory<UCStartRetrievingUserLocation> {
  private final Provider<LocationRepository> repoProvider;

  public UCStartRetrievingUserLocation_Factory(Provider<LocationRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public UCStartRetrievingUserLocation get() {
    return newInstance(repoProvider.get());
  }

  public static UCStartRetrievingUserLocation_Factory create(
      Provider<LocationRepository> repoProvider) {
    return new UCStartRetrievingUserLocation_Factory(repoProvider);
  }

  /**
   * Static path that builds the use case from an existing repository.
   */
  public static UCStartRetrievingUserLocation newInstance(LocationRepository repo) {
    return new UCStartRetrievingUserLocation(repo);
  }
}
