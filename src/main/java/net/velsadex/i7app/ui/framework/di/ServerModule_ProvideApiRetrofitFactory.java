/*
 * Supplies the Retrofit instance by resolving an OkHttpClient from its provider and handing it to
 * ServerModule's provideApiRetrofit, so requests made through Retrofit use that client.
 */
package net.velsadex.i7app.ui.framework.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServerModule_ProvideApiRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ServerModule_ProvideApiRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved anew on every call; whether the same Retrofit object is reused is up
    // to the module and the graph's scoping.
    return provideApiRetrofit(okHttpClientProvider.get());
  }

  public static ServerModule_ProvideApiRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ServerModule_ProvideApiRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit provideApiRetrofit(OkHttpClient okHttpClient) {
    // A null Retrofit from the module throws here.
    return Preconditions.checkNotNullFromProvides(ServerModule.INSTANCE.provideApiRetrofit(okHttpClient));
  }
}
