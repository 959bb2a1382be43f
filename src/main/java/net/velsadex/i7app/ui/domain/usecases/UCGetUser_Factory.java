/*
 * Supplies UCGetUser instances to Dagger from a UserRepository provider. get() resolves the
 * provider per call and delegates construction to newInstance.
 */
package net.velsadex.i7app.ui.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.velsadex.i7app.ui.domain.repositories.UserRepository;

public final class UCGetUser_Factory implements Factory<UCGetUser> {
  private final Provider<UserRepository> userRepoProvider;

  public UCGetUser_Factory(Provider<UserRepository> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public UCGetUser get() {
    return newInstance(userRepoProvider.get());
  }

  public static UCGetUser_Factory create(Provider<UserRepository> userRepoProvider) {
    return new UCGetUser_Factory(userRepoProvider);
  }

  /**
   * Static path for callers that already hold a UserRepository.
   */
  public static UCGetUser newInstance(UserRepository userRepo) {
    return new UCGetUser(userRepo);
  }
}
