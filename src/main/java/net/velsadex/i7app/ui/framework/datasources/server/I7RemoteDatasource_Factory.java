/*
 * Supplies I7RemoteDatasource instances by pairing a Context provider with an I7AppApi provider;
 * both are stored at construction and read only when an instance is requested.
 */
package net.velsadex.i7app.ui.framework.datasources.server;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class I7RemoteDatasource_Factory implements Factory<I7RemoteDatasource> {
  private final Provider<Context> contextProvider;

  private final Provider<I7AppApi> apiProvider;

  public I7RemoteDatasource_Factory(Provider<Context> contextProvider,
      Provider<I7AppApi> apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public I7RemoteDatasource get() {
    // Both providers are queried on every call, context first and then the API, and a new
    // datasource is built each time, so any sharing depends on what the providers return.
    return newInstance(contextProvider.get(), apiProvider.get());
  }

  public static I7RemoteDatasource_Factory create(Provider<Context> contextProvider,
      Provider<I7AppApi> apiProvider) {
    return new I7RemoteDatasource_Factory(contextProvider, apiProvider);
  }

  public static I7RemoteDatasource newInstance(Context context, I7AppApi api) {
    return new I7RemoteDatasource(context, api);
  }
}
