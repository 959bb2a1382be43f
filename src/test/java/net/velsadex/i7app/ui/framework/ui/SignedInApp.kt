package net.velsadex.i7app.ui.framework.ui

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import java.io.File
import net.velsadex.i7app.R
import net.velsadex.i7app.stubs.AppTestEnv.Companion.await
import net.velsadex.i7app.ui.framework.ui.home.HomeViewModel
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * The app started from MainActivity with an account of the stand-in server's user, so MainActivity
 * signs in through the authenticator and shows Home.
 */
class SignedInApp(private val compose: ComposeTestRule) : ExternalResource() {
    val app: Application = ApplicationProvider.getApplicationContext()
    lateinit var activity: MainActivity
        private set
    private var scenario: ActivityScenario<MainActivity>? = null

    fun start(vararg granted: String): SignedInApp {
        shadowOf(app).grantPermissions(*granted)
        AccountManager.get(app).addAccountExplicitly(Account(EMAIL, text(R.string.account_type)), "obra2024", null)
        scenario = ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        compose.await { shows(text(R.string.home_capture_button)) }
        return this
    }

    override fun before() {
        // On a device each start is a new process; here WorkManager's instance of the test before
        // (with that app's worker factory and database) would outlive its app.
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    override fun after() {
        scenario?.close()
    }

    /** Signed in with the location permission and a fix at the test position, once the app has read it. */
    fun startAtPosition(vararg granted: String) {
        setPosition(LONGITUDE, LATITUDE)
        start(Manifest.permission.ACCESS_FINE_LOCATION, *granted)
        val location = viewModel<HomeViewModel>().ucStartUserLocation.repo
        compose.await { location.getLastUserLocation() != null }
    }

    /** A JPEG picture of one colour in the app's cache. */
    fun picture(name: String, color: Int = Color.WHITE) = File(app.cacheDir, name).apply {
        val bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    fun text(id: Int): String = app.getString(id)

    fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    fun click(text: String) = compose.onNodeWithText(text).performClick()

    fun back() = activity.onBackPressedDispatcher.onBackPressed()

    /** A view model the app's Hilt factory makes for MainActivity; its injected singletons are the app's. */
    inline fun <reified T : ViewModel> viewModel(): T = ViewModelProvider(activity)[T::class.java]

    /** A fresh GPS fix at the position, with location switched on. */
    fun setPosition(longitude: Double, latitude: Double) {
        val manager = shadowOf(app.getSystemService(LocationManager::class.java))
        manager.setLocationEnabled(true)
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        manager.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            this.longitude = longitude
            this.latitude = latitude
            accuracy = 5f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }

    /** Answers, as the started activities would, every activity MainActivity started for a result. */
    fun answerStarted(resultCode: Int, data: Intent? = null) {
        compose.await { shadowOf(activity).peekNextStartedActivityForResult() != null }
        generateSequence { shadowOf(activity).nextStartedActivityForResult }.forEach {
            activity.activityResultRegistry.dispatchResult(it.requestCode, resultCode, data)
        }
    }

    companion object {
        const val EMAIL = "ana.garcia@norte.es"
        const val LONGITUDE = -5.85
        const val LATITUDE = 43.36
    }
}
