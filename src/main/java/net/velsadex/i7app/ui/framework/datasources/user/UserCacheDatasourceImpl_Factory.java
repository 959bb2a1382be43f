/*
 * Supplies UserCacheDatasourceImpl instances backed by a UserDao taken from the stored provider at
 * request time.
 */
package net.velsadex.i7app.ui.framework.datasources.user;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserCacheDatasourceImpl_Factory implements Factory<UserCacheDatasourceImpl> {
  private final Provider<UserDao> daoProvider;

  public UserCacheDatasourceImpl_Factory(Provider<UserDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public UserCacheDatasourceImpl get() {
    // Nothing is cached here: each get call fetches a DAO from the provider and wraps it in a new
    // datasource.
    return newInstance(daoProvider.get());
  }

  public static UserCacheDatasourceImpl_Factory create(Provider<UserDao> daoProvider) {
    return new UserCacheDatasourceImpl_Factory(daoProvider);
  }

  public static UserCacheDatasourceImpl newInstance(UserDao dao) {
    return new UserCacheDatasourceImpl(dao);
  }
}
