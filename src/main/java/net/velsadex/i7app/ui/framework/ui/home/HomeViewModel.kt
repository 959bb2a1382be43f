/*
 * View model for the home screen. On init it sets the back button and screen name through the base
 * class, starts location tracking and collects the location-settings check. Each value the check
 * emits goes into a nullable exception state flow. The UI can replace that value with a generic
 * exception or reset it to null.
 */
package net.velsadex.i7app.ui.framework.ui.home

import dagger.hilt.android.lifecycle.HiltViewModel
import android.util.Log
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import net.velsadex.i7app.R
import net.velsadex.i7app.ui.domain.usecases.UCCheckUserLocationSettings
import net.velsadex.i7app.ui.domain.usecases.UCStartRetrievingUserLocation
import net.velsadex.i7app.ui.framework.ui.base.BaseViewModel

@HiltViewModel
class HomeViewModel @Inject constructor(

) : BaseViewModel() {
    /**
     * These are lateinit fields, so reading them before injection throws an
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var uCCheckUserLocationSettings: UCCheckUserLocationSettings
    @Inject lateinit var ucStartUserLocation: UCStartRetrievingUserLocation

    private val _locationExceptionSF = MutableStateFlow<Exception?>(null)
    val locationExceptionSF: StateFlow<Exception?> get() = _locationExceptionSF


    /**
     * Call this once per view model, because each call launches two more coroutines that keep
     * running until the view model is cleared.
     */
    fun init() {
        configureBackButton(false)
        configureScreenName(R.string.home_topbar_name)
        getUserLocation()
    }


    private fun getUserLocation() {
        // Tracking and the settings check run side by side; each collect keeps its coroutine alive
        // until the view model is cleared.
        viewModelScope.launch {
            ucStartUserLocation()
        }
        viewModelScope.launch {
            uCCheckUserLocationSettings().collect {
                Log.d("TAG", "init: locationException collected "+it)
                _locationExceptionSF.value = it
            }
        }
    }


    /**
     * Stores a non-null exception with no message, so observers still see an error state.
     */
    fun onLocationSettingsUnresolvable() {
        _locationExceptionSF.value= Exception()

    }

    fun onClearLocationException() {
        _locationExceptionSF.value= null
    }

}
