/*
 * Loads every document into a StateFlow when the view model is created, and loads the list again
 * after each delete. The init block sets up the top bar's back button and title and then starts
 * the load. The use cases are injected into fields, so the load coroutine first polls until
 * ucGetAllDocuments is set.
 */
package net.velsadex.i7app.ui.framework.ui.recent_docs

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import net.velsadex.i7app.R
import net.velsadex.i7app.ui.domain.model.Document
import net.velsadex.i7app.ui.domain.usecases.UCDeleteDocument
import net.velsadex.i7app.ui.domain.usecases.UCGetAllDocuments
import net.velsadex.i7app.ui.framework.ui.base.BaseViewModel

@HiltViewModel
class RecentDocsViewModel @Inject constructor(): BaseViewModel() {

    @Inject
    lateinit var ucGetAllDocuments: UCGetAllDocuments

    @Inject
    lateinit var ucDeleteDocument: UCDeleteDocument

    /**
     * Null means no list has been emitted yet, which keeps it distinct from an empty list.
     */
    private val _documents = MutableStateFlow<List<Document>?>(null)
    val documents: StateFlow<List<Document>?> = _documents

    init {
        configureBackButton(true)
        configureScreenName(R.string.recent_docs_topbar_name)
        getAllDocuments()
    }

    private fun getAllDocuments() {
        viewModelScope.launch {
            // Field injection happens after construction, so wait until the use case is set
            while (!::ucGetAllDocuments.isInitialized) {
                // This polls every 100 ms with no limit, for as long as viewModelScope is active.
                delay(100)
            }
            // collect suspends while the use case's flow keeps emitting, and each emission
            // replaces the whole list.
            ucGetAllDocuments.invoke().collect(object : FlowCollector<List<Document>> {
                override suspend fun emit(value: List<Document>) {
                    _documents.value = value
                }
            })
        }
    }

    fun deleteDocument(doc2Delete: Document) {
        viewModelScope.launch {
            ucDeleteDocument.invoke(doc2Delete)
            // Called only after the delete call returns, so the new load starts after the delete
            // has completed.
            getAllDocuments()
        }
    }

}
