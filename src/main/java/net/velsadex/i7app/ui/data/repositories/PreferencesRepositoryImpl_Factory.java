/*
 * Supplies Dagger with PreferencesRepositoryImpl objects, each wrapping the KeyValueDataSource
 * that the held provider returns; every get() builds a new repository.
 */
package net.velsadex.i7app.ui.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.velsadex.i7app.ui.data.datasources.KeyValueDataSource;

public final class PreferencesRepositoryImpl_Factory implements Factory<PreferencesRepositoryImpl> {
  private final Provider<KeyValueDataSource> localDataSourceProvider;

  public PreferencesRepositoryImpl_Factory(Provider<KeyValueDataSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public PreferencesRepositoryImpl get() {
    // The data source is fetched only when get() runs, so the provider's own scope decides whether
    // repositories share one data source.
    return newInstance(localDataSourceProvider.get());
  }

  public static PreferencesRepositoryImpl_Factory create(
      Provider<KeyValueDataSource> localDataSourceProvider) {
    return new PreferencesRepositoryImpl_Factory(localDataSourceProvider);
  }

  public static PreferencesRepositoryImpl newInstance(KeyValueDataSource localDataSource) {
    return new PreferencesRepositoryImpl(localDataSource);
  }
}
