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
public final class DBCompaniesModule_ProvideUserDatabaseFactory implements Factory<CompaniesDatabase> {
  private final Provider<Context> appContextProvider;

  public DBCompaniesModule_ProvideUserDatabaseFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public CompaniesDatabase get() {
    return provideUserDatabase(appContextProvider.get());
  }

  public static DBCompaniesModule_ProvideUserDatabaseFactory create(
      Provider<Context> appContextProvider) {
    return new DBCompaniesModule_ProvideUserDatabaseFactory(appContextProvider);
  }

  public static CompaniesDatabase provideUserDatabase(Context appContext) {
    // A null database from the module fails here with an exception rather than being injected.
    return Preconditions.checkNotNullFromProvides(DBCompaniesModule.INSTANCE.provideUserDatabase(appContext));
  }
}
