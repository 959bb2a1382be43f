/*
 * Creates BaseViewModel objects for the dependency graph. get() first builds the object with its
 * no-argument constructor. It then writes the user and sponsor use cases into it through
 * BaseViewModel_MembersInjector's static setters, asking each stored provider for a value on every
 * call.
 */
package net.velsadex.i7app.ui.framework.ui.base;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.velsadex.i7app.ui.domain.usecases.UCGetSponsor;
import net.velsadex.i7app.ui.domain.usecases.UCGetUser;

public final class BaseViewModel_Factory implements Factory<BaseViewModel> {
  private final Provider<UCGetUser> ucGetUserProvider;

  private final Provider<UCGetSponsor> ucGetSponsorProvider;

  public BaseViewModel_Factory(Provider<UCGetUser> ucGetUserProvider,
      Provider<UCGetSponsor> ucGetSponsorProvider) {
    this.ucGetUserProvider = ucGetUserProvider;
    this.ucGetSponsorProvider = ucGetSponsorProvider;
  }

  @Override
  public BaseViewModel get() {
    // The constructor runs before either field is set, so it cannot use them.
    BaseViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectUcGetUser(instance, ucGetUserProvider.get());
    BaseViewModel_MembersInjector.injectUcGetSponsor(instance, ucGetSponsorProvider.get());
    return instance;
  }

  public static BaseViewModel_Factory create(Provider<UCGetUser> ucGetUserProvider,
      Provider<UCGetSponsor> ucGetSponsorProvider) {
    return new BaseViewModel_Factory(ucGetUserProvider, ucGetSponsorProvider);
  }

  public static BaseViewModel newInstance() {
    return new BaseViewModel();
  }
}
