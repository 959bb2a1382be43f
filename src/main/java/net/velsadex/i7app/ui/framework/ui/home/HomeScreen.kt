/*
 * Shows the home screen with two buttons that pass the chosen destination to the caller, and runs
 * a location permission and location settings flow alongside them. A remembered permission state
 * starts at NOT_REQUESTED, which composes a permission request. The answer moves the state to
 * GRANTED or NOT_GRANTED, and either answer triggers viewModel.init(). The view model's location
 * exception flow is observed separately: a resolvable exception launches the system resolution
 * screen, whose failure is reported back to the view model, while any other exception opens a
 * dialog that clears it. A denial is explained once by a dialog that sends the state back to
 * NOT_REQUESTED, so the request runs again.
 */
package net.velsadex.i7app.ui.framework.ui.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.IntentSender
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.google.android.gms.common.api.ResolvableApiException
import net.velsadex.i7app.R
import net.velsadex.i7app.ui.framework.utils.AppButton
import net.velsadex.i7app.ui.framework.utils.EnsurePermissions
import net.velsadex.i7app.ui.framework.utils.SimpleDialog
import net.velsadex.i7app.ui.framework.utils.TwoChoicesDialog
import net.velsadex.i7app.ui.framework.utils.openAppSettings

/**
 * Fine location permission, used both as the permission requested and as the key read back from
 * the result map.
 */
const val locationPermission = Manifest.permission.ACCESS_FINE_LOCATION

/**
 * Composes the buttons and, depending on the remembered flags, either the permission request or
 * the denial dialog (never both), plus the settings dialog when it is flagged; navigation is left
 * to onDestinationSelected.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun HomeScreen(
    viewModel: HomeViewModel,
    onDestinationSelected: (dest: HomeScreenDestinations) -> Unit
) {
    // NOT_REQUESTED composes EnsurePermissions, its answer sets GRANTED or NOT_GRANTED, and the
    // denial dialog resets it to NOT_REQUESTED.
    var locationPermissionState by remember {
        mutableStateOf(RequestPermissionState.NOT_REQUESTED)
    }

    // Receives the outcome of the resolution screen launched below; any result code other than
    // RESULT_OK, including the user backing out, is reported as unresolvable.
    val locationSettingsLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result->
            if (result.resultCode != Activity.RESULT_OK) {
                viewModel.onLocationSettingsUnresolvable()
            }
        }
    // Set when the exception cannot be resolved here; only the dialog's accept button clears it.
    var showUnresolvedLocationExceptionDialog by remember {
        mutableStateOf(false)
    }
    // Once set by any of the dialog's choices, a later NOT_GRANTED never shows the dialog again
    // while this state is remembered.
    var hasShownNoLocationPermissionDialog by remember {
        mutableStateOf(false)
    }

    // Restarts on every change of the state, so NOT_GRANTED, then NOT_REQUESTED after the dialog,
    // then GRANTED calls init() twice; NOT_REQUESTED itself does nothing.
    LaunchedEffect(locationPermissionState) {
        Log.d("TAG", "SelectActionScreen: locationPermissionState=$locationPermissionState")
        when(locationPermissionState) {
            RequestPermissionState.GRANTED, RequestPermissionState.NOT_GRANTED ->
                // Initialise once the permission request has been answered, whether granted or not.
                viewModel.init()

            else -> {}
        }
    }

    // Null means no location problem is pending.
    val requestPendingException by viewModel.locationExceptionSF.collectAsState()
    val context = LocalContext.current
    // Keyed by the exception's class name rather than the instance: a null value gives the key
    // "null", and a new exception of the same class as the previous one does not restart this
    // effect.
    LaunchedEffect(requestPendingException?.javaClass.toString()) {
        if (requestPendingException != null) {
            Log.d("TAG", "SelectActionScreen: locationException = $requestPendingException")
            if (requestPendingException is ResolvableApiException) {
                try {
                    // Let the user resolve the location settings; the result arrives in locationSettingsLauncher.
                    val rae = requestPendingException as ResolvableApiException
                    val intentSender = rae.resolution
                    locationSettingsLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
                } catch (e: IntentSender.SendIntentException) {
                    // Resolution could not be started; ignored.
                }
            } else {
                // Not resolvable here: ask the user to review the settings.
                showUnresolvedLocationExceptionDialog = true
            }
        }
    }

    // Padding modifiers add up, so the top inset is regular_padding plus regular_padding_2 twice,
    // while the other sides get regular_padding only.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(all = dimensionResource(id = R.dimen.regular_padding))
            .padding(top = dimensionResource(id = R.dimen.regular_padding_2))
            .padding(top = dimensionResource(id = R.dimen.regular_padding_2)),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
    ) {
        // Each button only reports its destination; this screen does not navigate itself.
        AppButton(
            text = stringResource(id = R.string.home_capture_button),
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            verticalPadding = dimensionResource(id = R.dimen.regular_padding_half),
            onClick = {
                onDestinationSelected(HomeScreenDestinations.CAPTURE_DESTINATION)
            }
        )

        AppButton(
            text = stringResource(id = R.string.home_recent_docs_button),
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.regular_padding))
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            verticalPadding = dimensionResource(id = R.dimen.regular_padding_half),
            onClick = {
                onDestinationSelected(HomeScreenDestinations.RECENT_DOCS_DESTINATION)
            }
        )
    }

    // Composed only while NOT_REQUESTED; a result map that lacks the permission key, or maps it to
    // false, counts as a denial.
    if (locationPermissionState == RequestPermissionState.NOT_REQUESTED) {
        EnsurePermissions(
            context = context,
            permissions = listOf(locationPermission),
            onPermissionsResult = { result ->
                Log.d("TAG", "SelectActionScreen: EnsurePermissions result = $result")
                if (result[locationPermission] == true) {
                    locationPermissionState = RequestPermissionState.GRANTED
                } else {
                    locationPermissionState = RequestPermissionState.NOT_GRANTED
                }
            }
        )
    } else if (locationPermissionState == RequestPermissionState.NOT_GRANTED
        && !hasShownNoLocationPermissionDialog
    ) {
        // Every choice marks the dialog as shown and returns the state to NOT_REQUESTED, so the
        // request above is composed again. The settings button also opens the app's settings
        // first. Dismissing has the same effect as retrying.
        TwoChoicesDialog(
            title = stringResource(id = R.string.no_location_dialog_title),
            message = stringResource(id = R.string.no_location_dialog_msg),
            onDismiss = {
                hasShownNoLocationPermissionDialog = true
                locationPermissionState = RequestPermissionState.NOT_REQUESTED
            },
            onAccept = {
                hasShownNoLocationPermissionDialog = true
                locationPermissionState = RequestPermissionState.NOT_REQUESTED
            },
            onCancel = {
                hasShownNoLocationPermissionDialog = true
                openAppSettings(context)
                locationPermissionState = RequestPermissionState.NOT_REQUESTED
            },
            acceptButtonText = stringResource(id = R.string.no_location_dialog_retry),
            cancelButtonText = stringResource(id = R.string.no_location_dialog_settings),
            isCancelable = true
        )
    }

    // Accepting hides the dialog and asks the view model to clear the pending exception.
    if (showUnresolvedLocationExceptionDialog) {
        SimpleDialog(
            title = stringResource(id = R.string.no_location_dialog_title),
            message = stringResource(id = R.string.no_location_unresolved_settings),
            onAccept = {
                showUnresolvedLocationExceptionDialog = false
                viewModel.onClearLocationException()
            }
        )
    }
}
