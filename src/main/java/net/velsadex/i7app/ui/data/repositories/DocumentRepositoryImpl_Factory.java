/*
 * Creates DocumentRepositoryImpl instances that need a RemoteDatasource and a DocumentDatasource.
 * The constructor or create stores both providers, and each get resolves them and passes the
 * results to newInstance. newInstance can also be called directly with ready-made data sources.
 */
package net.velsadex.i7app.ui.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.velsadex.i7app.ui.data.datasources.DocumentDatasource;
import net.velsadex.i7app.ui.data.datasources.RemoteDatasource;

public final class DocumentRepositoryImpl_Factory implements Factory<DocumentRepositoryImpl> {
  private final Provider<RemoteDatasource> remoteDatasourceProvider;

  private final Provider<DocumentDatasource> documentDatasourceProvider;

  public DocumentRepositoryImpl_Factory(Provider<RemoteDatasource> remoteDatasourceProvider,
      Provider<DocumentDatasource> documentDatasourceProvider) {
    this.remoteDatasourceProvider = remoteDatasourceProvider;
    this.documentDatasourceProvider = documentDatasourceProvider;
  }

  @Override
  public DocumentRepositoryImpl get() {
    // Java evaluates the arguments left to right, so the remote provider is asked before the
    // document provider; this order matches the constructor's parameters.
    return newInstance(remoteDatasourceProvider.get(), documentDatasourceProvider.get());
  }

  public static DocumentRepositoryImpl_Factory create(
      Provider<RemoteDatasource> remoteDatasourceProvider,
      Provider<DocumentDatasource> documentDatasourceProvider) {
    return new DocumentRepositoryImpl_Factory(remoteDatasourceProvider, documentDatasourceProvider);
  }

  public static DocumentRepositoryImpl newInstance(RemoteDatasource remoteDatasource,
      DocumentDatasource documentDatasource) {
    return new DocumentRepositoryImpl(remoteDatasource, documentDatasource);
  }
}
