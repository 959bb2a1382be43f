/*
 * Sets HomeViewModel's four use-case fields on an instance that already exists. injectMembers
 * draws one value from each Provider and passes it to a static setter; the two inherited fields go
 * through BaseViewModel_MembersInjector. HomeViewModel_Factory.get calls these same static
 * setters, so both paths write the same fields in the same order.
 */
package net.velsadex.i7app.ui.framework.ui.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.velsadex.i7app.ui.domain.usecases.UCCheckUserLocationSettings;
import net.velsadex.i7app.ui.domain.usecases.UCGetSponsor;
import net.velsadex.i7app.ui.domain.usecases.UCGetUser;
import net.velsadex.i7app.ui.domain.usecases.UCStartRetrievingUserLocation;
import net.velsadex.i7app.ui.framework.ui.base.BaseViewModel_MembersInjector;

public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  private final Provider<UCGetUser> ucGetUserProvider;

  private final Provider<UCGetSponsor> ucGetSponsorProvider;

  private final Provider<UCCheckUserLocationSettings> uCCheckUserLocationSettingsProvider;

  private final Provider<UCStartRetrievingUserLocation> ucStartUserLocationProvider;

  public HomeViewModel_MembersInjector(Provider<UCGetUser> ucGetUserProvider,
      Provider<UCGetSponsor> ucGetSponsorProvider,
      Provider<UCCheckUserLocationSettings> uCCheckUserLocationSettingsProvider,
      Provider<UCStartRetrievingUserLocation> ucStartUserLocationProvider) {
    this.ucGetUserProvider = ucGetUserProvider;
    this.ucGetSponsorProvider = ucGetSponsorProvider;
    this.uCCheckUserLocationSettingsProvider = uCCheckUserLocationSettingsProvider;
    this.ucStartUserLocationProvider = ucStartUserLocationProvider;
  }

  /**
   * Returned as the MembersInjector interface; no Provider is asked for a value until
   * injectMembers runs.
   */
  public static MembersInjector<HomeViewModel> create(
      Provider<UCGetUser> ucGetUserProvider, Provider<UCGetSponsor> ucGetSponsorProvider,
      Provider<UCCheckUserLocationSettings> uCCheckUserLocationSettingsProvider,
      Provider<UCStartRetrievingUserLocation> ucStartUserLocationProvider) {
    return new HomeViewModel_MembersInjector(ucGetUserProvider, ucGetSponsorProvider, uCCheckUserLocationSettingsProvider, ucStartUserLocationProvider);
  }

  /**
   * Overwrites whatever the four fields already hold, and a second call on one instance asks every
   * Provider again.
   */
  @Override
  public void injectMembers(HomeViewModel instance) {
    BaseViewModel_MembersInjector.injectUcGetUser(instance, ucGetUserProvider.get());
    BaseViewModel_MembersInjector.injectUcGetSponsor(instance, ucGetSponsorProvider.get());
    injectUCCheckUserLocationSettings(instance, uCCheckUserLocationSettingsProvider.get());
    injectUcStartUserLocation(instance, ucStartUserLocationProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be reachable from this package; a null argument
   * is stored with no check.
   */
  public static void injectUCCheckUserLocationSettings(HomeViewModel instance,
      UCCheckUserLocationSettings uCCheckUserLocationSettings) {
    instance.uCCheckUserLocationSettings = uCCheckUserLocationSettings;
  }

  /**
   * Same direct assignment as above, used by both injectMembers and HomeViewModel_Factory.get.
   */
  public static void injectUcStartUserLocation(HomeViewModel instance,
      UCStartRetrievingUserLocation ucStartUserLocation) {
    instance.ucStartUserLocation = ucStartUserLocation;
  }
}
