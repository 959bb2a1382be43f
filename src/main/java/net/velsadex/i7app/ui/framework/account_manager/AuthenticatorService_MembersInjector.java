/*
 * Writes the ucLogin and ucClearUserData fields into an AuthenticatorService created elsewhere,
 * resolving each from its own provider; nothing here sets them before injectMembers or the static
 * inject methods run.
 */
package net.velsadex.i7app.ui.framework.account_manager;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.velsadex.i7app.ui.domain.usecases.UCClearUserData;
import net.velsadex.i7app.ui.domain.usecases.UCLogin;

public final class AuthenticatorService_MembersInjector implements MembersInjector<AuthenticatorService> {
  private final Provider<UCLogin> ucLoginProvider;

  private final Provider<UCClearUserData> ucClearUserDataProvider;

  public AuthenticatorService_MembersInjector(Provider<UCLogin> ucLoginProvider,
      Provider<UCClearUserData> ucClearUserDataProvider) {
    this.ucLoginProvider = ucLoginProvider;
    this.ucClearUserDataProvider = ucClearUserDataProvider;
  }

  public static MembersInjector<AuthenticatorService> create(Provider<UCLogin> ucLoginProvider,
      Provider<UCClearUserData> ucClearUserDataProvider) {
    return new AuthenticatorService_MembersInjector(ucLoginProvider, ucClearUserDataProvider);
  }

  /**
   * Login is resolved and assigned before the clear-data use case; each call fetches fresh values
   * and overwrites fields already set.
   */
  @Override
  public void injectMembers(AuthenticatorService instance) {
    injectUcLogin(instance, ucLoginProvider.get());
    injectUcClearUserData(instance, ucClearUserDataProvider.get());
  }

  /**
   * Static so a component can set the field with an instance it already holds; the field cannot be
   * private for this assignment to compile.
   */
  public static void injectUcLogin(AuthenticatorService instance, UCLogin ucLogin) {
    instance.ucLogin = ucLogin;
  }

  public static void injectUcClearUserData(AuthenticatorService instance,
      UCClearUserData ucClearUserData) {
    instance.ucClearUserData = ucClearUserData;
  }
}
