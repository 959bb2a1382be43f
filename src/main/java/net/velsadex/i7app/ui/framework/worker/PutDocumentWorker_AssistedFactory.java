/*
 * Declares the assisted factory Hilt uses to create PutDocumentWorker instances.
 */
package net.velsadex.i7app.ui.framework.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface PutDocumentWorker_AssistedFactory extends WorkerAssistedFactory<PutDocumentWorker> {
}
