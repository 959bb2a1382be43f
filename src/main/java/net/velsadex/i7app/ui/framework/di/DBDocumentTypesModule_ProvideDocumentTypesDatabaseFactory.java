/*
 * Supplies DocumentTypesDatabase by handing the application Context, read from its provider at
 * request time, to DBDocumentTypesModule's provideDocumentTypesDatabase.
 */
package net.velsadex.i7app.ui.framework.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.velsadex.i7app.ui.framework.datasources.environment.doc_type.DocumentTypesDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DBDocumentTypesModule_ProvideDocumentTypesDatabaseFactory implements Factory<DocumentTypesDatabase> {
  private final Provider<Context> appContextProvider;

  public DBDocumentTypesModule_ProvideDocumentTypesDatabaseFactory(
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DocumentTypesDatabase get() {
    // The module method runs on every call, so whether the database is shared depends on the scope
    // given to this factory.
    return provideDocumentTypesDatabase(appContextProvider.get());
  }

  public static DBDocumentTypesModule_ProvideDocumentTypesDatabaseFactory create(
      Provider<Context> appContextProvider) {
    return new DBDocumentTypesModule_ProvideDocumentTypesDatabaseFactory(appContextProvider);
  }

  public static DocumentTypesDatabase provideDocumentTypesDatabase(Context appContext) {
    // A null database from the module throws here instead of being injected into dependents.
    return Preconditions.checkNotNullFromProvides(DBDocumentTypesModule.INSTANCE.provideDocumentTypesDatabase(appContext));
  }
}
