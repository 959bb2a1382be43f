/*
 * Supplies WorksDatabase by passing the application Context, read from its provider at request
 * time, to DBWorksModule's provideWorksDatabase.
 */
package net.velsadex.i7app.ui.framework.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.velsadex.i7app.ui.framework.datasources.environment.works.WorksDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DBWorksModule_ProvideWorksDatabaseFactory implements Factory<WorksDatabase> {
  private final Provider<Context> appContextProvider;

  public DBWorksModule_ProvideWorksDatabaseFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public WorksDatabase get() {
    // The module method runs on each call; whether one database instance is shared depends on this
    // factory's scope in the graph.
    return provideWorksDatabase(appContextProvider.get());
  }

  public static DBWorksModule_ProvideWorksDatabaseFactory create(
      Provider<Context> appContextProvider) {
    return new DBWorksModule_ProvideWorksDatabaseFactory(appContextProvider);
  }

  public static WorksDatabase provideWorksDatabase(Context appContext) {
    // The module's return value is null-checked, and a null database throws instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(DBWorksModule.INSTANCE.provideWorksDatabase(appContext));
  }
}
