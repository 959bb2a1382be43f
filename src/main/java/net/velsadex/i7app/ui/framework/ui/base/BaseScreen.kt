/*
 * Wraps a screen's content in a Scaffold with an optional top bar, a snackbar host, a sponsor-name
 * heading above the content, and an overlay chosen by the view model's uiState. Every value shown
 * comes from a BaseViewModel flow collected with collectAsState, so the view model alone drives
 * what appears. Loading covers the content with a progress layer, and Info and InfoRes open a
 * dialog that runs the state's callback on either dismiss or accept. responseErrorCodeToString
 * turns a ResponseErrorCode into the localized message for the InfoRes dialog.
 */
package net.velsadex.i7app.ui.framework.ui.base

import android.content.Context
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import kotlinx.coroutines.launch
import net.velsadex.i7app.R
import net.velsadex.i7app.ui.domain.model.ResponseErrorCode
import net.velsadex.i7app.ui.framework.model.UIState
import net.velsadex.i7app.ui.framework.theme.loadingBackground
import net.velsadex.i7app.ui.framework.theme.secondary
import net.velsadex.i7app.ui.framework.utils.AppProgress
import net.velsadex.i7app.ui.framework.utils.SimpleDialog

@Composable
fun BaseScreen(
    viewModel: BaseViewModel,
    withTopBar: Boolean = false,
    onBackPressed: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // showBackButton and screenNameRes get explicit initial values, so the bar starts with no back
    // arrow or title until they emit. The flows collected with a bare collectAsState() must be
    // StateFlows, because only those have that overload.
    val showBackButton by viewModel.showBackButton.collectAsState(false)
    val user by viewModel.user.collectAsState()
    val screenNameRes by viewModel.screenNameRes.collectAsState(null)
    val sponsor by viewModel.sponsor.collectAsState()
    val context = LocalContext.current
    val snackBarTextRes by viewModel.snackBarTextRes.collectAsState()
    // The resource id is resolved to text during composition, and the snackbar effect below is
    // keyed on that resolved string.
    val snackBarText = snackBarTextRes?.let { stringResource(id = it) }
    // snackbar
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }

    // The effect reruns only when the text changes, so emitting the same resource twice in a row
    // shows one snackbar, and null shows none. Launching into the remembered scope means a new
    // text does not cancel a snackbar already showing. SnackbarHostState queues the messages and
    // shows them one at a time.
    LaunchedEffect(snackBarText) {
        snackBarText?.let {
            scope.launch {
                snackbarHostState.showSnackbar(it)
            }
        }
    }

    // Back presses are intercepted only when a callback is given. Otherwise the system's default
    // back behaviour applies.
    BackHandler(enabled = onBackPressed != null) {
        Log.d("TAG", "BaseScreen: BackHandler")
        onBackPressed?.invoke()
    }
    val uiState by viewModel.uiState.collectAsState()
    Scaffold(
        topBar = {
            if (withTopBar) {
                // The bar's back arrow calls the same callback as the system back handler. With a
                // null callback, tapping the arrow does nothing.
                AppTopBar(
                    withBackButton = showBackButton,
                    screenNameRes = screenNameRes,
                    user = user,
                    onBackPressed = { onBackPressed?.invoke() }
                )
            }
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        }
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = padding.calculateTopPadding()),
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null sponsor or name gives an empty string. The Text is still laid out, so its
                // padding still takes space above the content.
                val sponsorName = sponsor?.name.orEmpty()

                Text(
                    text = sponsorName,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(dimensionResource(R.dimen.regular_padding)),
                    style = MaterialTheme.typography.headlineLarge.copy(
                        color = secondary
                    ),
                    textAlign = TextAlign.Center,

                )
                content()
            }

            Log.d("BaseScreen", "BaseScreen: ${uiState}")
            // uiState is a delegated property, so Kotlin cannot smart-cast it, and each branch
            // casts it again. The overlay is drawn after the Column inside the same Box, so it
            // stacks on top of the content.
            when (uiState) {
                is UIState.Loading -> {
                    // fillMaxSize with loadingBackground spreads the progress layer over the whole
                    // content area, with the indicator centered.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(loadingBackground),
                        contentAlignment = Alignment.Center
                    ) {
                        AppProgress()
                    }
                }

                is UIState.Info -> SimpleDialog(
                    title = (uiState as UIState.Info).infoTitle,
                    message = (uiState as UIState.Info).infoMsg,
                    onDismiss = { (uiState as UIState.Info).callback?.invoke() },
                    onAccept = { (uiState as UIState.Info).callback?.invoke() }
                )

                is UIState.InfoRes -> SimpleDialog(
                    message = responseErrorCodeToString(context, (uiState as UIState.InfoRes).infoRes),
                    onDismiss = { (uiState as UIState.InfoRes).callback?.invoke() },
                    onAccept = { (uiState as UIState.InfoRes).callback?.invoke() }
                )

                else -> {}
            }
        }
    }
}

/**
 * The when has no else, so adding a ResponseErrorCode constant will not compile until it is mapped
 * here. For example, NO_USER is shown with the incorrect-login message.
 */
fun responseErrorCodeToString(context: Context, error: ResponseErrorCode): String {
    return when (error) {
        ResponseErrorCode.UNAUTHORIZED -> context.getString(R.string.error_code_no_token)
        ResponseErrorCode.NO_USER_LOCATION -> context.getString(R.string.error_code_no_user_location)
        ResponseErrorCode.NO_COMPANY_SELECTED -> context.getString(R.string.error_code_no_company)
        ResponseErrorCode.ERROR_CREATING_PUT_DOCUMENT_REQUEST -> context.getString(R.string.error_code_creating_put_doc_request)
        ResponseErrorCode.NO_LOCAL_DATA -> context.getString(R.string.error_code_no_local_data)
        ResponseErrorCode.NO_USER -> context.getString(R.string.error_incorrect_login)
    }
}
