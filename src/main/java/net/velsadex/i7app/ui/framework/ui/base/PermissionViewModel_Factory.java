/*
 * Creates PermissionViewModel objects for the dependency graph. get() builds the object with the
 * no-argument constructor and then sets the user and sponsor fields inherited from BaseViewModel,
 * the only two fields this factory fills, using the base class's static setters.
 */
package net.velsadex.i7app.ui.framework.ui.base;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.velsadex.i7app.ui.domain.usecases.UCGetSponsor;
import net.velsadex.i7app.ui.domain.usecases.UCGetUser;

public final class PermissionViewModel_Factory implements Factory<PermissionViewModel> {
  private final Provider<UCGetUser> ucGetUserProvider;

  private final Provider<UCGetSponsor> ucGetSponsorProvider;

  public PermissionViewModel_Factory(Provider<UCGetUser> ucGetUserProvider,
      Provider<UCGetSponsor> ucGetSponsorProvider) {
    this.ucGetUserProvider = ucGetUserProvider;
    this.ucGetSponsorProvider = ucGetSponsorProvider;
  }

  @Override
  public PermissionViewModel get() {
    PermissionViewModel instance = newInstance();
    // Each get() takes a fresh value from each provider; whether that is a new use case object
    // depends on how the provider is bound.
    BaseViewModel_MembersInjector.injectUcGetUser(instance, ucGetUserProvider.get());
    BaseViewModel_MembersInjector.injectUcGetSponsor(instance, ucGetSponsorProvider.get());
    return instance;
  }

  public static PermissionViewModel_Factory create(Provider<UCGetUser> ucGetUserProvider,
      Provider<UCGetSponsor> ucGetSponsorProvider) {
    return new PermissionViewModel_Factory(ucGetUserProvider, ucGetSponsorProvider);
  }

  public static PermissionViewModel newInstance() {
    return new PermissionViewModel();
  }
}
