/*
 * Produces EnvironmentRepositoryImpl instances from three dependencies: a RemoteDatasource, a
 * WorksCacheDatasource and a DocumentTypesCacheDatasource. The constructor and create only store
 * the three providers. On each call, get resolves all of them and forwards the values to
 * newInstance, which runs the repository constructor. Because newInstance takes plain objects,
 * callers that already hold the data sources can skip the providers.
 */
package net.velsadex.i7app.ui.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.velsadex.i7app.ui.data.datasources.DocumentTypesCacheDatasource;
import net.velsadex.i7app.ui.data.datasources.RemoteDatasource;
import net.velsadex.i7app.ui.data.datasources.WorksCacheDatasource;

public final class EnvironmentRepositoryImpl_Factory implements Factory<EnvironmentRepositoryImpl> {
  private final Provider<RemoteDatasource> remoteDatasourceProvider;

  private final Provider<WorksCacheDatasource> worksCacheDatasourceProvider;

  private final Provider<DocumentTypesCacheDatasource> documentTypesCacheDatasourceProvider;

  public EnvironmentRepositoryImpl_Factory(Provider<RemoteDatasource> remoteDatasourceProvider,
      Provider<WorksCacheDatasource> worksCacheDatasourceProvider,
      Provider<DocumentTypesCacheDatasource> documentTypesCacheDatasourceProvider) {
    // No null checks are made here; a null provider only surfaces as a NullPointerException when
    // get calls it.
    this.remoteDatasourceProvider = remoteDatasourceProvider;
    this.worksCacheDatasourceProvider = worksCacheDatasourceProvider;
    this.documentTypesCacheDatasourceProvider = documentTypesCacheDatasourceProvider;
  }

  @Override
  public EnvironmentRepositoryImpl get() {
    // The three provider calls happen in argument order before the repository is built; if any of
    // them throws, no repository is created.
    return newInstance(remoteDatasourceProvider.get(), worksCacheDatasourceProvider.get(), documentTypesCacheDatasourceProvider.get());
  }

  public static EnvironmentRepositoryImpl_Factory create(
      Provider<RemoteDatasource> remoteDatasourceProvider,
      Provider<WorksCacheDatasource> worksCacheDatasourceProvider,
      Provider<DocumentTypesCacheDatasource> documentTypesCacheDatasourceProvider) {
    return new EnvironmentRepositoryImpl_Factory(remoteDatasourceProvider, worksCacheDatasourceProvider, documentTypesCacheDatasourceProvider);
  }

  public static EnvironmentRepositoryImpl newInstance(RemoteDatasource remoteDatasource,
      WorksCacheDatasource worksCacheDatasource,
      DocumentTypesCacheDatasource documentTypesCacheDatasource) {
    return new EnvironmentRepositoryImpl(remoteDatasource, worksCacheDatasource, documentTypesCacheDatasource);
  }
}
