/*
 * Fills I7App's workerFactory field with a HiltWorkerFactory. injectMembers resolves the provider
 * at call time and passes the result to the static setter. The setter writes the field directly,
 * so the field is set only when injection runs.
 */
package net.velsadex.i7app.ui.framework;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class I7App_MembersInjector implements MembersInjector<I7App> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public I7App_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<I7App> create(
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new I7App_MembersInjector(workerFactoryProvider);
  }

  @Override
  public void injectMembers(I7App instance) {
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  public static void injectWorkerFactory(I7App instance, HiltWorkerFactory workerFactory) {
    // Static so the component can assign the field without holding a MembersInjector instance.
    instance.workerFactory = workerFactory;
  }
}
