/*
 * Dagger factory for the CompaniesDatabase binding. Each get() reads a Context from the injected
 * provider and passes it to the static provideCompaniesDatabase, which delegates to the
 * DBCompaniesModule object and rejects a null result; create builds a factory around a provider.
 */
package net.velsadex.i7app.ui.framework.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.velsadex.i7app.ui.framework.datasources.companies.CompaniesDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DBCompaniesModule_ProvideCompaniesDatabaseFactory implements Factory<CompaniesDatabase> {
  private final Provider<Context> appContextProvider;

  public DBCompaniesModule_ProvideCompaniesDatabaseFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public CompaniesDatabase get() {
    // Nothing is cached here, so each get() builds through the module again; any single-instance
    // scoping has to come from whatever wraps this factory.
    return provideCompaniesDatabase(appContextProvider.get());
  }

  public static DBCompaniesModule_ProvideCompaniesDatabaseFactory create(
      Provider<Context> appContextProvider) {
    return new DBCompaniesModule_ProvideCompaniesDatabaseFactory(appContextProvider);
  }

  public static CompaniesDatabase provideCompaniesDatabase(Context appContext) {
    // A null database from the module fails here with an exception rather than being injected.
    return Preconditions.checkNotNullFromProvides(DBCompaniesModule.INSTANCE.provideCompaniesDatabase(appContext));
  }
}
