/*
 * Makes LocationRepositoryImpl objects whose single dependency, a UserLocationDataSource, comes
 * from a Provider held by the factory; get resolves it and delegates construction to newInstance.
 */
package net.velsadex.i7app.ui.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.velsadex.i7app.ui.data.datasources.UserLocationDataSource;

public final class LocationRepositoryImpl_Factory implements Factory<LocationRepositoryImpl> {
  private final Provider<UserLocationDataSource> userLocationDataSourceProvider;

  public LocationRepositoryImpl_Factory(
      Provider<UserLocationDataSource> userLocationDataSourceProvider) {
    this.userLocationDataSourceProvider = userLocationDataSourceProvider;
  }

  @Override
  public LocationRepositoryImpl get() {
    // A new repository is built on every call. Whether the data source is shared depends on what
    // the provider returns.
    return newInstance(userLocationDataSourceProvider.get());
  }

  public static LocationRepositoryImpl_Factory create(
      Provider<UserLocationDataSource> userLocationDataSourceProvider) {
    return new LocationRepositoryImpl_Factory(userLocationDataSourceProvider);
  }

  public static LocationRepositoryImpl newInstance(
      UserLocationDataSource userLocationDataSource) {
    return new LocationRepositoryImpl(userLocationDataSource);
  }
}
