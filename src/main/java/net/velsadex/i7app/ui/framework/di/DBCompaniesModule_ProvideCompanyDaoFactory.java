/*
 * Exposes the company DAO to the dependency graph: it holds a CompaniesDatabase provider and, on
 * request, passes the database to DBCompaniesModule's provideCompanyDao.
 */
package net.velsadex.i7app.ui.framework.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.velsadex.i7app.ui.framework.datasources.companies.CompaniesDatabase;
import net.velsadex.i7app.ui.framework.datasources.companies.CompanyDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DBCompaniesModule_ProvideCompanyDaoFactory implements Factory<CompanyDao> {
  private final Provider<CompaniesDatabase> databaseProvider;

  public DBCompaniesModule_ProvideCompanyDaoFactory(Provider<CompaniesDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CompanyDao get() {
    // Each call resolves the database again and delegates again, so whether the DAO is shared is
    // up to the module and the database provider.
    return provideCompanyDao(databaseProvider.get());
  }

  public static DBCompaniesModule_ProvideCompanyDaoFactory create(
      Provider<CompaniesDatabase> databaseProvider) {
    return new DBCompaniesModule_ProvideCompanyDaoFactory(databaseProvider);
  }

  public static CompanyDao provideCompanyDao(CompaniesDatabase database) {
    // A null return from the module throws here instead of reaching injected code.
    return Preconditions.checkNotNullFromProvides(DBCompaniesModule.INSTANCE.provideCompanyDao(database));
  }
}
