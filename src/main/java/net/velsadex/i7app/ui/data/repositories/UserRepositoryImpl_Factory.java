/*
 * Provides UserRepositoryImpl instances that combine a RemoteDatasource with a
 * UserCacheDatasource. Both come from providers stored at construction, and get resolves them on
 * each call before handing them to newInstance.
 */
package net.velsadex.i7app.ui.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.velsadex.i7app.ui.data.datasources.RemoteDatasource;
import net.velsadex.i7app.ui.data.datasources.UserCacheDatasource;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<RemoteDatasource> remoteDatasourceProvider;

  private final Provider<UserCacheDatasource> userCacheDatasourceProvider;

  public UserRepositoryImpl_Factory(Provider<RemoteDatasource> remoteDatasourceProvider,
      Provider<UserCacheDatasource> userCacheDatasourceProvider) {
    this.remoteDatasourceProvider = remoteDatasourceProvider;
    this.userCacheDatasourceProvider = userCacheDatasourceProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // The remote provider is called before the cache provider, matching the constructor's argument
    // order; every call yields a new repository.
    return newInstance(remoteDatasourceProvider.get(), userCacheDatasourceProvider.get());
  }

  public static UserRepositoryImpl_Factory create(
      Provider<RemoteDatasource> remoteDatasourceProvider,
      Provider<UserCacheDatasource> userCacheDatasourceProvider) {
    return new UserRepositoryImpl_Factory(remoteDatasourceProvider, userCacheDatasourceProvider);
  }

  /**
   * This method is static, so it needs no factory instance; it is the only place in this class
   * where the repository constructor is invoked.
   */
  public static UserRepositoryImpl newInstance(RemoteDatasource remoteDatasource,
      UserCacheDatasource userCacheDatasource) {
    return new UserRepositoryImpl(remoteDatasource, userCacheDatasource);
  }
}
