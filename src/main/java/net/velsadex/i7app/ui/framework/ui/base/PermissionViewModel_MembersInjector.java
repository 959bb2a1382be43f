/*
 * Fills the injectable members of an existing PermissionViewModel. It keeps providers for the two
 * use cases that BaseViewModel declares, and injectMembers passes a value from each to the base
 * class's static setters.
 */
package net.velsadex.i7app.ui.framework.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.velsadex.i7app.ui.domain.usecases.UCGetSponsor;
import net.velsadex.i7app.ui.domain.usecases.UCGetUser;

public final class PermissionViewModel_MembersInjector implements MembersInjector<PermissionViewModel> {
  private final Provider<UCGetUser> ucGetUserProvider;

  private final Provider<UCGetSponsor> ucGetSponsorProvider;

  public PermissionViewModel_MembersInjector(Provider<UCGetUser> ucGetUserProvider,
      Provider<UCGetSponsor> ucGetSponsorProvider) {
    this.ucGetUserProvider = ucGetUserProvider;
    this.ucGetSponsorProvider = ucGetSponsorProvider;
  }

  public static MembersInjector<PermissionViewModel> create(
      Provider<UCGetUser> ucGetUserProvider, Provider<UCGetSponsor> ucGetSponsorProvider) {
    return new PermissionViewModel_MembersInjector(ucGetUserProvider, ucGetSponsorProvider);
  }

  /**
   * Unlike the base injector, this class has no static setters of its own, so both writes go
   * through BaseViewModel_MembersInjector.
   */
  @Override
  public void injectMembers(PermissionViewModel instance) {
    BaseViewModel_MembersInjector.injectUcGetUser(instance, ucGetUserProvider.get());
    BaseViewModel_MembersInjector.injectUcGetSponsor(instance, ucGetSponsorProvider.get());
  }
}
