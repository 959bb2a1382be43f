/*
 * Supplies CompaniesRepositoryImpl instances by pulling a CompaniesCacheDatasource from its stored
 * Provider on every get and passing it to newInstance. Both create and the public constructor
 * simply store that provider.
 */
package net.velsadex.i7app.ui.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.velsadex.i7app.ui.data.datasources.CompaniesCacheDatasource;

public final class CompaniesRepositoryImpl_Factory implements Factory<CompaniesRepositoryImpl> {
  private final Provider<CompaniesCacheDatasource> companiesCacheDatasourceProvider;

  public CompaniesRepositoryImpl_Factory(
      Provider<CompaniesCacheDatasource> companiesCacheDatasourceProvider) {
    // The provider is only kept here, not called, so the data source is resolved no earlier than
    // the first get.
    this.companiesCacheDatasourceProvider = companiesCacheDatasourceProvider;
  }

  @Override
  public CompaniesRepositoryImpl get() {
    return newInstance(companiesCacheDatasourceProvider.get());
  }

  public static CompaniesRepositoryImpl_Factory create(
      Provider<CompaniesCacheDatasource> companiesCacheDatasourceProvider) {
    return new CompaniesRepositoryImpl_Factory(companiesCacheDatasourceProvider);
  }

  public static CompaniesRepositoryImpl newInstance(
      CompaniesCacheDatasource companiesCacheDatasource) {
    return new CompaniesRepositoryImpl(companiesCacheDatasource);
  }
}
