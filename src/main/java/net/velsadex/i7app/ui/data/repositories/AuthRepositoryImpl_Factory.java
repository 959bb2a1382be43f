/*
 * Builds AuthRepositoryImpl objects from a KeyValueDataSource supplied through a Provider; get
 * resolves that provider and hands the value to newInstance, which calls the constructor.
 */
package net.velsadex.i7app.ui.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.velsadex.i7app.ui.data.datasources.KeyValueDataSource;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<KeyValueDataSource> localDataSourceProvider;

  public AuthRepositoryImpl_Factory(Provider<KeyValueDataSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // Each call asks the provider again and constructs a new repository, so separate calls share
    // nothing held by this factory.
    return newInstance(localDataSourceProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(
      Provider<KeyValueDataSource> localDataSourceProvider) {
    return new AuthRepositoryImpl_Factory(localDataSourceProvider);
  }

  public static AuthRepositoryImpl newInstance(KeyValueDataSource localDataSource) {
    return new AuthRepositoryImpl(localDataSource);
  }
}
