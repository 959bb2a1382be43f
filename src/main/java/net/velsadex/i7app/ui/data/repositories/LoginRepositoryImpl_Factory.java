/*
 * Builds LoginRepositoryImpl instances from a RemoteDatasource plus three repositories typed by
 * their domain interfaces: AuthRepository, UserRepository and CompaniesRepository. Because those
 * are interfaces, whatever implementation the supplied providers return is passed in unchanged.
 * The constructor and create store four providers. get resolves each one and calls newInstance,
 * which invokes the constructor with the same parameter order.
 */
package net.velsadex.i7app.ui.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.velsadex.i7app.ui.data.datasources.RemoteDatasource;
import net.velsadex.i7app.ui.domain.repositories.AuthRepository;
import net.velsadex.i7app.ui.domain.repositories.CompaniesRepository;
import net.velsadex.i7app.ui.domain.repositories.UserRepository;

public final class LoginRepositoryImpl_Factory implements Factory<LoginRepositoryImpl> {
  private final Provider<RemoteDatasource> remoteDatasourceProvider;

  private final Provider<AuthRepository> authRepoProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<CompaniesRepository> companiesRepoProvider;

  public LoginRepositoryImpl_Factory(Provider<RemoteDatasource> remoteDatasourceProvider,
      Provider<AuthRepository> authRepoProvider, Provider<UserRepository> userRepoProvider,
      Provider<CompaniesRepository> companiesRepoProvider) {
    this.remoteDatasourceProvider = remoteDatasourceProvider;
    this.authRepoProvider = authRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.companiesRepoProvider = companiesRepoProvider;
  }

  @Override
  public LoginRepositoryImpl get() {
    // Each get call queries all four providers, left to right, before constructing; an exception
    // from any provider stops construction, and the providers not yet reached are never asked.
    return newInstance(remoteDatasourceProvider.get(), authRepoProvider.get(), userRepoProvider.get(), companiesRepoProvider.get());
  }

  public static LoginRepositoryImpl_Factory create(
      Provider<RemoteDatasource> remoteDatasourceProvider,
      Provider<AuthRepository> authRepoProvider, Provider<UserRepository> userRepoProvider,
      Provider<CompaniesRepository> companiesRepoProvider) {
    return new LoginRepositoryImpl_Factory(remoteDatasourceProvider, authRepoProvider, userRepoProvider, companiesRepoProvider);
  }

  /**
   * Lets callers build the repository directly from objects they already hold, without going
   * through providers.
   */
  public static LoginRepositoryImpl newInstance(RemoteDatasource remoteDatasource,
      AuthRepository authRepo, UserRepository userRepo, CompaniesRepository companiesRepo) {
    return new LoginRepositoryImpl(remoteDatasource, authRepo, userRepo, companiesRepo);
  }
}
