/*
 * Tests Home in the signed-in app, built on AppTestEnv, the compose rule and SignedInApp in that
 * order. One test checks that the sponsor and account appear and that each Home button opens its
 * screen and back returns. The rest follow location: a granted permission with a fix reaches the
 * location repository. Location switched off leads to the system settings, a refusal there shows a
 * dialog, and a later check clears the failure. A denied permission shows a dialog with retry and
 * a way to the app's settings.
 */
package net.velsadex.i7app.ui.framework.ui.home

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import net.velsadex.i7app.R
import net.velsadex.i7app.stubs.AppTestEnv.Companion.await
import net.velsadex.i7app.stubs.AppTestEnv
import net.velsadex.i7app.ui.domain.model.UserLocation
import net.velsadex.i7app.ui.framework.ui.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class HomeScreenTest {
    private val env = AppTestEnv()
    private val compose = createEmptyComposeRule()
    private val home = SignedInApp(compose)

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(env).around(compose).around(home)

    @Test
    fun showsSponsorAndUserAndEachButtonOpensItsScreen() {
        home.start(Manifest.permission.ACCESS_FINE_LOCATION)
        // The sponsor name comes from the server and the email from the account SignedInApp adds.
        compose.await { home.shows("Construcciones Norte") && home.shows(SignedInApp.EMAIL) }
        // Each pair is a Home button and the top bar title of the screen it opens; back must
        // return to Home's title before the next button.
        for ((button, title) in listOf(
            R.string.home_capture_button to R.string.captura_topbar_name,
            R.string.home_recent_docs_button to R.string.recent_docs_topbar_name
        )) {
            home.click(home.text(button))
            compose.await { home.shows(home.text(title)) }
            home.back()
            compose.await { home.shows(home.text(R.string.home_topbar_name)) }
        }
    }

    @Test
    fun grantedPermissionBringsThePositionToTheLocationRepository() {
        // startAtPosition already waited until the repository held a location, so it can be read
        // at once.
        home.startAtPosition()
        val repository = home.viewModel<HomeViewModel>().ucStartUserLocation.repo
        // UserLocation takes longitude then latitude as floats, so the constants are narrowed to
        // match.
        assertEquals(UserLocation(SignedInApp.LONGITUDE.toFloat(), SignedInApp.LATITUDE.toFloat()), repository.getLastUserLocation())
    }

    @Test
    fun locationSwitchedOffOpensItsSettingsAndARefusalShowsTheDialog() {
        // A fix exists but location is off, so the app's settings check asks for a resolution
        // through an intent sender.
        home.setPosition(longitude = -5.85, latitude = 43.36)
        shadowOf(home.app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        home.start(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = shadowOf(home.activity)
        compose.await { activity.lastIntentSenderRequest != null }
        // The next started activity is the system's location source settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home.app).nextStartedActivity.action)

        // the user comes back from the settings without switching location on
        home.activity.activityResultRegistry.dispatchResult(activity.lastIntentSenderRequest.requestCode, Activity.RESULT_CANCELED, null)
        compose.await { home.shows(home.text(R.string.no_location_unresolved_settings)) }

        // location switched on later: the next check clears the failure
        home.setPosition(longitude = -5.85, latitude = 43.36)
        // setPosition switched location back on; the use case called directly runs a new check,
        // and its returned state must settle to null.
        val settingsCheck = home.viewModel<HomeViewModel>().uCCheckUserLocationSettings
        val failure = runBlocking { settingsCheck() }
        compose.await { failure.value == null }
    }

    @Test
    fun refusedPermissionOffersRetryAndTheAppSettings() {
        home.start()
        // Nothing was granted at start, so the app asks for the permission; the test answers with
        // a denial through the activity.
        compose.await { shadowOf(home.activity).lastRequestedPermission != null }
        val request = shadowOf(home.activity).lastRequestedPermission
        home.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        compose.await { home.shows(home.text(R.string.no_location_dialog_msg)) }
        assertTrue(home.shows(home.text(R.string.no_location_dialog_retry)))

        // The settings button starts the app's details settings and the dialog closes.
        home.click(home.text(R.string.no_location_dialog_settings))
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(home.app).nextStartedActivity.action)
        compose.await { !home.shows(home.text(R.string.no_location_dialog_msg)) }
    }
}
