/*
 * Builds a LoginViewModel for Dagger. get() makes it with the no-argument constructor, then sets
 * the inherited user and sponsor use cases, followed by the login use case. Each value is taken
 * from its Provider at the moment get() runs.
 */
package net.velsadex.i7app.ui.framework.ui.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.velsadex.i7app.ui.domain.usecases.UCGetSponsor;
import net.velsadex.i7app.ui.domain.usecases.UCGetUser;
import net.velsadex.i7app.ui.domain.usecases.UCLogin;
import net.velsadex.i7app.ui.framework.ui.base.BaseViewModel_MembersInjector;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<UCGetUser> ucGetUserProvider;

  private final Provider<UCGetSponsor> ucGetSponsorProvider;

  private final Provider<UCLogin> ucLoginProvider;

  public LoginViewModel_Factory(Provider<UCGetUser> ucGetUserProvider,
      Provider<UCGetSponsor> ucGetSponsorProvider, Provider<UCLogin> ucLoginProvider) {
    this.ucGetUserProvider = ucGetUserProvider;
    this.ucGetSponsorProvider = ucGetSponsorProvider;
    this.ucLoginProvider = ucLoginProvider;
  }

  @Override
  public LoginViewModel get() {
    // The instance's use-case fields stay unset until the three setters below have run, so it is
    // ready only once get() returns.
    LoginViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectUcGetUser(instance, ucGetUserProvider.get());
    BaseViewModel_MembersInjector.injectUcGetSponsor(instance, ucGetSponsorProvider.get());
    LoginViewModel_MembersInjector.injectUcLogin(instance, ucLoginProvider.get());
    return instance;
  }

  public static LoginViewModel_Factory create(Provider<UCGetUser> ucGetUserProvider,
      Provider<UCGetSponsor> ucGetSponsorProvider, Provider<UCLogin> ucLoginProvider) {
    // Stores the three providers and draws nothing from them yet.
    return new LoginViewModel_Factory(ucGetUserProvider, ucGetSponsorProvider, ucLoginProvider);
  }

  public static LoginViewModel newInstance() {
    return new LoginViewModel();
  }
}
