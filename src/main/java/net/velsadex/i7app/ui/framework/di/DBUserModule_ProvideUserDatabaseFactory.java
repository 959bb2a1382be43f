/*
 * Supplies UserDatabase by giving the application Context from its provider to DBUserModule's
 * provideUserDatabase each time an instance is requested.
 */
package net.velsadex.i7app.ui.framework.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.velsadex.i7app.ui.framework.datasources.user.UserDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DBUserModule_ProvideUserDatabaseFactory implements Factory<UserDatabase> {
  private final Provider<Context> appContextProvider;

  public DBUserModule_ProvideUserDatabaseFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public UserDatabase get() {
    // Each call reaches the module again; holding one database depends on how the graph scopes
    // this factory.
    return provideUserDatabase(appContextProvider.get());
  }

  public static DBUserModule_ProvideUserDatabaseFactory create(
      Provider<Context> appContextProvider) {
    return new DBUserModule_ProvideUserDatabaseFactory(appContextProvider);
  }

  public static UserDatabase provideUserDatabase(Context appContext) {
    // A null database returned by the module throws here rather than being passed on to
    // dependents.
    return Preconditions.checkNotNullFromProvides(DBUserModule.INSTANCE.provideUserDatabase(appContext));
  }
}
