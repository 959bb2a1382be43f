/*
 * Writes the two use-case fields of BaseViewModel. injectMembers pulls one value from each stored
 * provider and hands it to a static setter. The same setters are called directly by the factories
 * and injectors of classes that extend BaseViewModel.
 */
package net.velsadex.i7app.ui.framework.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.velsadex.i7app.ui.domain.usecases.UCGetSponsor;
import net.velsadex.i7app.ui.domain.usecases.UCGetUser;

public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<UCGetUser> ucGetUserProvider;

  private final Provider<UCGetSponsor> ucGetSponsorProvider;

  public BaseViewModel_MembersInjector(Provider<UCGetUser> ucGetUserProvider,
      Provider<UCGetSponsor> ucGetSponsorProvider) {
    this.ucGetUserProvider = ucGetUserProvider;
    this.ucGetSponsorProvider = ucGetSponsorProvider;
  }

  public static MembersInjector<BaseViewModel> create(Provider<UCGetUser> ucGetUserProvider,
      Provider<UCGetSponsor> ucGetSponsorProvider) {
    return new BaseViewModel_MembersInjector(ucGetUserProvider, ucGetSponsorProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    injectUcGetUser(instance, ucGetUserProvider.get());
    injectUcGetSponsor(instance, ucGetSponsorProvider.get());
  }

  /**
   * Public and static so injectors in other packages, such as doc_capture, can set this inherited
   * field without an instance of this class.
   */
  public static void injectUcGetUser(BaseViewModel instance, UCGetUser ucGetUser) {
    instance.ucGetUser = ucGetUser;
  }

  public static void injectUcGetSponsor(BaseViewModel instance, UCGetSponsor ucGetSponsor) {
    instance.ucGetSponsor = ucGetSponsor;
  }
}
