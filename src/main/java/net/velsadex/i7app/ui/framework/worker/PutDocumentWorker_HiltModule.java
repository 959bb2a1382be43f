/*
 * Adds the worker's assisted factory to Hilt's worker-factory map, keyed by the worker's fully
 * qualified class name.
 */
package net.velsadex.i7app.ui.framework.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface PutDocumentWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("net.velsadex.i7app.ui.framework.worker.PutDocumentWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(PutDocumentWorker_AssistedFactory factory);
}
