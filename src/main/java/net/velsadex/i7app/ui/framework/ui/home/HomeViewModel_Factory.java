/*
 * Builds a HomeViewModel for Dagger. get() calls the no-argument constructor, then fills four
 * use-case fields through the static setters of BaseViewModel_MembersInjector and
 * HomeViewModel_MembersInjector. Each value is drawn from one of the held Providers. The view
 * model takes nothing through its constructor, so its fields stay unset until get() has run all
 * four setters.
 */
package net.velsadex.i7app.ui.framework.ui.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.velsadex.i7app.ui.domain.usecases.UCCheckUserLocationSettings;
import net.velsadex.i7app.ui.domain.usecases.UCGetSponsor;
import net.velsadex.i7app.ui.domain.usecases.UCGetUser;
import net.velsadex.i7app.ui.domain.usecases.UCStartRetrievingUserLocation;
import net.velsadex.i7app.ui.framework.ui.base.BaseViewModel_MembersInjector;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<UCGetUser> ucGetUserProvider;

  private final Provider<UCGetSponsor> ucGetSponsorProvider;

  private final Provider<UCCheckUserLocationSettings> uCCheckUserLocationSettingsProvider;

  private final Provider<UCStartRetrievingUserLocation> ucStartUserLocationProvider;

  public HomeViewModel_Factory(Provider<UCGetUser> ucGetUserProvider,
      Provider<UCGetSponsor> ucGetSponsorProvider,
      Provider<UCCheckUserLocationSettings> uCCheckUserLocationSettingsProvider,
      Provider<UCStartRetrievingUserLocation> ucStartUserLocationProvider) {
    this.ucGetUserProvider = ucGetUserProvider;
    this.ucGetSponsorProvider = ucGetSponsorProvider;
    this.uCCheckUserLocationSettingsProvider = uCCheckUserLocationSettingsProvider;
    this.ucStartUserLocationProvider = ucStartUserLocationProvider;
  }

  @Override
  public HomeViewModel get() {
    HomeViewModel instance = newInstance();
    // The two inherited fields are set before the two home-specific ones, the same order
    // injectMembers uses. Each Provider is asked once per get() call, so whether calls share an
    // instance depends on how that Provider is bound.
    BaseViewModel_MembersInjector.injectUcGetUser(instance, ucGetUserProvider.get());
    BaseViewModel_MembersInjector.injectUcGetSponsor(instance, ucGetSponsorProvider.get());
    HomeViewModel_MembersInjector.injectUCCheckUserLocationSettings(instance, uCCheckUserLocationSettingsProvider.get());
    HomeViewModel_MembersInjector.injectUcStartUserLocation(instance, ucStartUserLocationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers and asks none of them for a value; values are drawn each time get()
   * runs.
   */
  public static HomeViewModel_Factory create(Provider<UCGetUser> ucGetUserProvider,
      Provider<UCGetSponsor> ucGetSponsorProvider,
      Provider<UCCheckUserLocationSettings> uCCheckUserLocationSettingsProvider,
      Provider<UCStartRetrievingUserLocation> ucStartUserLocationProvider) {
    return new HomeViewModel_Factory(ucGetUserProvider, ucGetSponsorProvider, uCCheckUserLocationSettingsProvider, ucStartUserLocationProvider);
  }

  /**
   * Plain construction with nothing injected: every use-case field is still unset on the returned
   * object.
   */
  public static HomeViewModel newInstance() {
    return new HomeViewModel();
  }
}
