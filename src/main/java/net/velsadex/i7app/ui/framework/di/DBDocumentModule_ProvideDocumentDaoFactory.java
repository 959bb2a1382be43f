/*
 * Exposes the document DAO: it keeps a DocumentDatabase provider and, when asked, hands the
 * resolved database to DBDocumentModule's provideDocumentDao.
 */
package net.velsadex.i7app.ui.framework.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.velsadex.i7app.ui.framework.datasources.documents.DocumentDao;
import net.velsadex.i7app.ui.framework.datasources.documents.DocumentDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DBDocumentModule_ProvideDocumentDaoFactory implements Factory<DocumentDao> {
  private final Provider<DocumentDatabase> databaseProvider;

  public DBDocumentModule_ProvideDocumentDaoFactory(Provider<DocumentDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DocumentDao get() {
    // The database is fetched on every call rather than stored, so this factory adds no caching of
    // its own.
    return provideDocumentDao(databaseProvider.get());
  }

  public static DBDocumentModule_ProvideDocumentDaoFactory create(
      Provider<DocumentDatabase> databaseProvider) {
    return new DBDocumentModule_ProvideDocumentDaoFactory(databaseProvider);
  }

  public static DocumentDao provideDocumentDao(DocumentDatabase database) {
    // Preconditions rejects a null DAO from the module by throwing, so consumers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(DBDocumentModule.INSTANCE.provideDocumentDao(database));
  }
}
