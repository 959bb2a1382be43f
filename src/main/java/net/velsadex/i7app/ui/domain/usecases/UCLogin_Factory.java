/*
 * Supplies UCLogin instances to Dagger, each combining a login repository with an auth repository.
 * Both providers are held from creation and resolved together inside get(), so each new use case
 * gets whatever instances those providers return at that moment.
 */
package net.velsadex.i7app.ui.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.velsadex.i7app.ui.domain.repositories.AuthRepository;
import net.velsadex.i7app.ui.domain.repositories.LoginRepository;

public final class UCLogin_Factory implements Factory<UCLogin> {
  private final Provider<LoginRepository> loginRepoProvider;

  private final Provider<AuthRepository> authRepoProvider;

  public UCLogin_Factory(Provider<LoginRepository> loginRepoProvider,
      Provider<AuthRepository> authRepoProvider) {
    this.loginRepoProvider = loginRepoProvider;
    this.authRepoProvider = authRepoProvider;
  }

  @Override
  public UCLogin get() {
    // The login repository is resolved before the auth repository, matching the order of
    // newInstance's parameters.
    return newInstance(loginRepoProvider.get(), authRepoProvider.get());
  }

  public static UCLogin_Factory create(Provider<LoginRepository> loginRepoProvider,
      Provider<AuthRepository> authRepoProvider) {
    return new UCLogin_Factory(loginRepoProvider, authRepoProvider);
  }

  /**
   * Builds the use case directly from both repositories, with no providers involved.
   */
  public static UCLogin newInstance(LoginRepository loginRepo, AuthRepository authRepo) {
    return new UCLogin(loginRepo, authRepo);
  }
}
