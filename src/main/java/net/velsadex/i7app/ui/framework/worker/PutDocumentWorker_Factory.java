/*
 * Builds PutDocumentWorker instances. It combines the context and worker parameters passed in at
 * run time with a remote data source and a document data source taken from providers. get() asks
 * both providers again on every call, so each worker receives whatever those providers return at
 * that moment.
 */
package net.velsadex.i7app.ui.framework.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import net.velsadex.i7app.ui.data.datasources.DocumentDatasource;
import net.velsadex.i7app.ui.data.datasources.RemoteDatasource;

public final class PutDocumentWorker_Factory {
  private final Provider<RemoteDatasource> remoteDataSourceProvider;

  private final Provider<DocumentDatasource> documentDatasourceProvider;

  public PutDocumentWorker_Factory(Provider<RemoteDatasource> remoteDataSourceProvider,
      Provider<DocumentDatasource> documentDatasourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.documentDatasourceProvider = documentDatasourceProvider;
  }

  public PutDocumentWorker get(Context context, WorkerParameters workerParams) {
    // The argument order follows the worker's constructor: the two run-time values first, then the
    // remote data source and the document data source.
    return newInstance(context, workerParams, remoteDataSourceProvider.get(), documentDatasourceProvider.get());
  }

  public static PutDocumentWorker_Factory create(
      Provider<RemoteDatasource> remoteDataSourceProvider,
      Provider<DocumentDatasource> documentDatasourceProvider) {
    return new PutDocumentWorker_Factory(remoteDataSourceProvider, documentDatasourceProvider);
  }

  /**
   * This is static so a worker can be built from ready-made dependencies without any providers.
   */
  public static PutDocumentWorker newInstance(Context context, WorkerParameters workerParams,
      RemoteDatasource remoteDataSource, DocumentDatasource documentDatasource) {
    return new PutDocumentWorker(context, workerParams, remoteDataSource, documentDatasource);
  }
}
