/*
 * Fills a LoginViewModel's three use-case fields on an instance that already exists. The two
 * inherited fields are set through BaseViewModel_MembersInjector, and the login field through this
 * class's own static setter, which LoginViewModel_Factory.get also calls.
 */
package net.velsadex.i7app.ui.framework.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.velsadex.i7app.ui.domain.usecases.UCGetSponsor;
import net.velsadex.i7app.ui.domain.usecases.UCGetUser;
import net.velsadex.i7app.ui.domain.usecases.UCLogin;
import net.velsadex.i7app.ui.framework.ui.base.BaseViewModel_MembersInjector;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<UCGetUser> ucGetUserProvider;

  private final Provider<UCGetSponsor> ucGetSponsorProvider;

  private final Provider<UCLogin> ucLoginProvider;

  public LoginViewModel_MembersInjector(Provider<UCGetUser> ucGetUserProvider,
      Provider<UCGetSponsor> ucGetSponsorProvider, Provider<UCLogin> ucLoginProvider) {
    this.ucGetUserProvider = ucGetUserProvider;
    this.ucGetSponsorProvider = ucGetSponsorProvider;
    this.ucLoginProvider = ucLoginProvider;
  }

  public static MembersInjector<LoginViewModel> create(Provider<UCGetUser> ucGetUserProvider,
      Provider<UCGetSponsor> ucGetSponsorProvider, Provider<UCLogin> ucLoginProvider) {
    return new LoginViewModel_MembersInjector(ucGetUserProvider, ucGetSponsorProvider, ucLoginProvider);
  }

  /**
   * Overwrites the current field values, and asks every Provider again on each call.
   */
  @Override
  public void injectMembers(LoginViewModel instance) {
    BaseViewModel_MembersInjector.injectUcGetUser(instance, ucGetUserProvider.get());
    BaseViewModel_MembersInjector.injectUcGetSponsor(instance, ucGetSponsorProvider.get());
    injectUcLogin(instance, ucLoginProvider.get());
  }

  /**
   * Direct field assignment with no null check, shared with LoginViewModel_Factory.get.
   */
  public static void injectUcLogin(LoginViewModel instance, UCLogin ucLogin) {
    instance.ucLogin = ucLogin;
  }
}
