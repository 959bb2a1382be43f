/*
 * Supplies the I7AppApi service by resolving a Retrofit instance from its provider and passing it
 * to ServerModule's providei7AppAPI.
 */
package net.velsadex.i7app.ui.framework.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.velsadex.i7app.ui.framework.datasources.server.I7AppApi;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServerModule_Providei7AppAPIFactory implements Factory<I7AppApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ServerModule_Providei7AppAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public I7AppApi get() {
    // Each call resolves Retrofit and asks the module again, so reuse of the API object depends on
    // scoping.
    return providei7AppAPI(retrofitProvider.get());
  }

  public static ServerModule_Providei7AppAPIFactory create(Provider<Retrofit> retrofitProvider) {
    return new ServerModule_Providei7AppAPIFactory(retrofitProvider);
  }

  public static I7AppApi providei7AppAPI(Retrofit retrofit) {
    // A null API object returned by the module throws here instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(ServerModule.INSTANCE.providei7AppAPI(retrofit));
  }
}
