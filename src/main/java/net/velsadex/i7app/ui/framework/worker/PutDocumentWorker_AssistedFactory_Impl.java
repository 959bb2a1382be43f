/*
 * Implements the worker's assisted factory by passing the run-time context and parameters to
 * PutDocumentWorker_Factory, which supplies the two injected data sources. Both static methods
 * wrap one new implementation in an InstanceFactory, so each returned provider hands out that same
 * factory object. Each create call still builds a new worker.
 */
package net.velsadex.i7app.ui.framework.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PutDocumentWorker_AssistedFactory_Impl implements PutDocumentWorker_AssistedFactory {
  private final PutDocumentWorker_Factory delegateFactory;

  PutDocumentWorker_AssistedFactory_Impl(PutDocumentWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PutDocumentWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<PutDocumentWorker_AssistedFactory> create(
      PutDocumentWorker_Factory delegateFactory) {
    return InstanceFactory.create(new PutDocumentWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * This has the same body as create above but is typed as dagger.internal.Provider.
   */
  public static dagger.internal.Provider<PutDocumentWorker_AssistedFactory> createFactoryProvider(
      PutDocumentWorker_Factory delegateFactory) {
    return InstanceFactory.create(new PutDocumentWorker_AssistedFactory_Impl(delegateFactory));
  }
}
