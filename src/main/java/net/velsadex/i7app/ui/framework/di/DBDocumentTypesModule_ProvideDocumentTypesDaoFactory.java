/*
 * Exposes the DocumentTypeDao: it holds a provider for DocumentTypesDatabase and, on request,
 * gives the resolved database to DBDocumentTypesModule's provideDocumentTypesDao.
 */
package net.velsadex.i7app.ui.framework.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.velsadex.i7app.ui.framework.datasources.environment.doc_type.DocumentTypeDao;
import net.velsadex.i7app.ui.framework.datasources.environment.doc_type.DocumentTypesDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DBDocumentTypesModule_ProvideDocumentTypesDaoFactory implements Factory<DocumentTypeDao> {
  private final Provider<DocumentTypesDatabase> databaseProvider;

  public DBDocumentTypesModule_ProvideDocumentTypesDaoFactory(
      Provider<DocumentTypesDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DocumentTypeDao get() {
    // The database is resolved first and the DAO obtained from it on every call; nothing is kept
    // between calls.
    return provideDocumentTypesDao(databaseProvider.get());
  }

  public static DBDocumentTypesModule_ProvideDocumentTypesDaoFactory create(
      Provider<DocumentTypesDatabase> databaseProvider) {
    return new DBDocumentTypesModule_ProvideDocumentTypesDaoFactory(databaseProvider);
  }

  public static DocumentTypeDao provideDocumentTypesDao(DocumentTypesDatabase database) {
    // Static path used when the database is already at hand; a null DAO from the module throws
    // here.
    return Preconditions.checkNotNullFromProvides(DBDocumentTypesModule.INSTANCE.provideDocumentTypesDao(database));
  }
}
