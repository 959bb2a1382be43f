/*
 * Shared base ViewModel that keeps screen-level state in flows: a UI state (idle, loading or an
 * info dialog), the session user and sponsor loaded once at creation, a snackbar text resource,
 * and toolbar settings for the back button and screen name. Subclasses pass network results to the
 * handleResponseState variants. These end loading and, when a message is present, switch the UI
 * state to a dialog. Dismissing the dialog runs the caller's action and then returns the state to
 * Idle.
 */
package net.velsadex.i7app.ui.framework.ui.base

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import net.velsadex.i7app.ui.domain.model.Company
import net.velsadex.i7app.ui.domain.model.ResponseErrorCode
import net.velsadex.i7app.ui.domain.model.ResponseState
import net.velsadex.i7app.ui.domain.model.User
import net.velsadex.i7app.ui.domain.usecases.UCGetSponsor
import net.velsadex.i7app.ui.domain.usecases.UCGetUser
import net.velsadex.i7app.ui.framework.model.UIState

@HiltViewModel
open class BaseViewModel @Inject constructor(): ViewModel() {
    /**
     * Field-injected, so it is set only after the constructor and init have run. The startup
     * coroutine waits for it.
     */
    @Inject
    lateinit var ucGetUser : UCGetUser

    @Inject
    lateinit var ucGetSponsor : UCGetSponsor

    private val _sponsor : MutableStateFlow<Company?> = MutableStateFlow(null)

    /**
     * The property is replaced rather than emitted into, so a reader must fetch it again after
     * configureBackButton to get the new flow.
     */
    var showBackButton : Flow<Boolean> = MutableStateFlow(false)

    fun configureBackButton (valueFlow : Flow<Boolean>) {
        showBackButton = valueFlow
    }
    fun configureBackButton (show : Boolean) {
        showBackButton = flowOf(show)
    }

    /**
     * Null means no screen name has been configured yet.
     */
    var screenNameRes : Flow<Int?> = MutableStateFlow(null)

    fun configureScreenName (valueFlow : Flow<Int?>) {
        screenNameRes = valueFlow
    }
    fun configureScreenName (nameRes : Int) {
        screenNameRes = flowOf(nameRes)
    }

    internal val _uiState = MutableStateFlow<UIState>(UIState.Idle)

    //default user data state on session
    internal val _user : MutableStateFlow<User?> = MutableStateFlow(null)

    private val _snackBarTextRes : MutableStateFlow<Int?> = MutableStateFlow(null)

    /**
     * Init runs before Hilt sets the lateinit fields, so the coroutine polls every 100 ms until
     * each use case exists. The user is loaded first and the sponsor second, one after the other.
     */
    init {
        viewModelScope.launch {
            while (!this@BaseViewModel::ucGetUser.isInitialized){
                delay(100)
            }
            _user.value = ucGetUser()
            while (!this@BaseViewModel::ucGetSponsor.isInitialized){
                delay(100)
            }
            _sponsor.value = ucGetSponsor()
        }
    }

    val sponsor : StateFlow<Company?>
        get() = _sponsor

    val uiState: StateFlow<UIState>
        get() = _uiState

    val user: StateFlow<User?>
        get() = _user

    val snackBarTextRes: StateFlow<Int?>
        get() = _snackBarTextRes

    fun showDialog(dialogTitle: String?, dialogMsg: String, callback: (()->Unit)? = null){
        // The caller's callback runs before clearInfo. If that callback shows another dialog,
        // clearInfo then resets it to Idle straight away.
        _uiState.value = UIState.Info(dialogTitle, dialogMsg){
            callback?.invoke()
            clearInfo()
        }
    }

    fun showDialogRes(infoRes: ResponseErrorCode, callback: (() -> Unit)? = null) {
        _uiState.value = UIState.InfoRes(infoRes){
            callback?.invoke()
            clearInfo()
        }
    }

    fun clearInfo(){
        // Only dialog states are cleared, so a Loading state set in the meantime survives the
        // dismissal.
        if (_uiState.value is UIState.Info || _uiState.value is UIState.InfoRes) {
            _uiState.value = UIState.Idle
        }
    }

    fun showLoading(){
        _uiState.value = UIState.Loading
    }

    fun hideLoading(){
        _uiState.value = UIState.Idle
    }

    /**
     * onSuccess runs at once. onSuccessDialogCallback runs after the dialog is dismissed, or at
     * once when there is no message. On Error, onError is called before loading is hidden.
     * ErrorRes skips onError and always shows a dialog.
     */
    fun <T> handleResponseStateDialogCallback(resp: ResponseState<T>, onSuccess: (T)-> Unit, onSuccessDialogCallback: (T)-> Unit, onErrorDialogCallback: (()->Unit), onError: ((dialogTitle : String?, dialogMsg : String?)-> Unit)? = null){
        when (resp){
            is ResponseState.Success -> {
                hideLoading()
                onSuccess(resp.data)
                if(!resp.dialogMsg.isNullOrEmpty()) {
                    showDialog(resp.dialogTitle, resp.dialogMsg) { onSuccessDialogCallback(resp.data) }
                }else{
                    onSuccessDialogCallback(resp.data)
                }
            }
            is ResponseState.Error -> {
                onError?.let{ onError(resp.dialogTitle, resp.dialogMsg)}
                hideLoading()
                if(!resp.dialogMsg.isNullOrEmpty()) {
                    showDialog(resp.dialogTitle, resp.dialogMsg){ onErrorDialogCallback() }
                }else{
                    onErrorDialogCallback()
                }
            }
            is ResponseState.ErrorRes -> {
                hideLoading()
                showDialogRes(resp.errorRes){ onErrorDialogCallback() }
            }
        }
    }

    /**
     * A success message is ignored here. An Error with an empty message only hides loading and
     * shows nothing.
     */
    fun <T> handleResponseState(resp: ResponseState<T>, onSuccess: (T)-> Unit){
        when (resp){
            is ResponseState.Success -> {
                hideLoading()
                onSuccess(resp.data)
            }
            is ResponseState.Error -> {
                hideLoading()
                if(!resp.dialogMsg.isNullOrEmpty()) {
                    showDialog(resp.dialogTitle, resp.dialogMsg)
                }
            }
            is ResponseState.ErrorRes -> {
                hideLoading()
                showDialogRes(resp.errorRes)
            }
        }
    }

    /**
     * Same as handleResponseState, except that a non-empty success message is shown as a dialog
     * after onSuccess.
     */
    fun <T> handleResponseStateList(resp: ResponseState<List<T>>, onSuccess: (List<T>)-> Unit){
        when (resp){
            is ResponseState.Success -> {
                hideLoading()
                onSuccess(resp.data)
                if(!resp.dialogMsg.isNullOrEmpty()) {
                    showDialog(resp.dialogTitle, resp.dialogMsg)
                }
            }
            is ResponseState.Error -> {
                hideLoading()
                if(!resp.dialogMsg.isNullOrEmpty()) {
                    showDialog(resp.dialogTitle, resp.dialogMsg)
                }
            }
            is ResponseState.ErrorRes -> {
                hideLoading()
                showDialogRes(resp.errorRes)
            }
        }
    }

    /**
     * Each call starts its own clear timer. If text A is shown and then B 600 ms later, A's timer
     * clears B at the 1000 ms mark, leaving B visible for only 400 ms.
     */
    fun showSnackBarText(textRes: Int) {
        _snackBarTextRes.value = textRes
        viewModelScope.launch {
            delay(1000)
            _snackBarTextRes.value = null
        }
    }
}
