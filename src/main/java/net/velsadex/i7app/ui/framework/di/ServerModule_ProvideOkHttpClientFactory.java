/*
 * Supplies the OkHttpClient by passing an AuthRepository, taken from its provider when requested,
 * to ServerModule's provideOkHttpClient, which receives the repository the client is built with.
 */
package net.velsadex.i7app.ui.framework.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.velsadex.i7app.ui.domain.repositories.AuthRepository;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServerModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public ServerModule_ProvideOkHttpClientFactory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public OkHttpClient get() {
    // The repository is resolved first and the client obtained from the module on every call; this
    // factory stores no client.
    return provideOkHttpClient(authRepositoryProvider.get());
  }

  public static ServerModule_ProvideOkHttpClientFactory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new ServerModule_ProvideOkHttpClientFactory(authRepositoryProvider);
  }

  public static OkHttpClient provideOkHttpClient(AuthRepository authRepository) {
    // Preconditions throws if the module returns null, so a missing client fails here rather than
    // later.
    return Preconditions.checkNotNullFromProvides(ServerModule.INSTANCE.provideOkHttpClient(authRepository));
  }
}
