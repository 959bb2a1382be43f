package net.velsadex.i7app.ui.framework.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.core.content.ContextCompat

/**
 * Answers once each time it enters the composition: at once when every permission is already
 * granted, otherwise after the system request. The map holds one entry per asked permission;
 * one the request does not report (a cancelled request) is looked up again.
 */
@Composable
fun EnsurePermissions(
    context: Context,
    permissions: List<String>,
    onPermissionsResult: (Map<String, Boolean>) -> Unit
) {
    val currentOnResult by rememberUpdatedState(onPermissionsResult)
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        currentOnResult(permissions.associateWith { result[it] ?: isPermissionGranted(context, it) })
    }

    LaunchedEffect(Unit) {
        val granted = permissions.associateWith { isPermissionGranted(context, it) }
        if (granted.values.all { it }) {
            currentOnResult(granted)
        } else {
            launcher.launch(permissions.toTypedArray())
        }
    }
}

private fun isPermissionGranted(context: Context, permission: String): Boolean =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

/**
 * Opens this app's page in the system settings, where the user can grant a refused permission.
 */
fun openAppSettings(context: Context) {
    val intent = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", context.packageName, null)
    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
