/*
 * Supplies the DocumentDatabase by passing the application Context, taken from its provider at
 * request time, to DBDocumentModule's provideDocumentDatabase.
 */
package net.velsadex.i7app.ui.framework.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.velsadex.i7app.ui.framework.datasources.documents.DocumentDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DBDocumentModule_ProvideDocumentDatabaseFactory implements Factory<DocumentDatabase> {
  private final Provider<Context> appContextProvider;

  public DBDocumentModule_ProvideDocumentDatabaseFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DocumentDatabase get() {
    // Every get call invokes the module method again; keeping a single database instance depends
    // on how this factory is scoped in the graph.
    return provideDocumentDatabase(appContextProvider.get());
  }

  public static DBDocumentModule_ProvideDocumentDatabaseFactory create(
      Provider<Context> appContextProvider) {
    return new DBDocumentModule_ProvideDocumentDatabaseFactory(appContextProvider);
  }

  public static DocumentDatabase provideDocumentDatabase(Context appContext) {
    // The module's result is checked here, and a null database throws rather than being injected.
    return Preconditions.checkNotNullFromProvides(DBDocumentModule.INSTANCE.provideDocumentDatabase(appContext));
  }
}
