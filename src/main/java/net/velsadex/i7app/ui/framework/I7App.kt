/*
 * Sets up the application process. On creation it registers a high-importance notification
 * channel. It also gives WorkManager a configuration that builds workers through the Hilt-injected
 * factory and logs from DEBUG up. The configuration getter reads the lateinit workerFactory, so it
 * works only after Hilt has injected that field in the generated base class.
 */
package net.velsadex.i7app.ui.framework

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import net.velsadex.i7app.R

@HiltAndroidApp(Application::class)
class I7App : Hilt_I7App(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    override fun onCreate() {
        super.onCreate()

        createNotificationChannels()
    }

    private fun createNotificationChannels() {
        // Notification channels exist only from Android O; on older devices this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel(
                getString(R.string.notif_channel_id),
                getString(R.string.notif_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = getString(R.string.notif_channel_desc)

                setShowBadge(true)

                // Create notification channel
                val notifManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                // Inside apply, this is the channel built above, not the Application. The call
                // runs on every process start, and the platform treats a repeated channel id as an
                // update rather than a duplicate.
                notifManager.createNotificationChannel(this)
            }
        }
    }

    override val workManagerConfiguration get() = Configuration.Builder()
        .setMinimumLoggingLevel(Log.DEBUG)
        .setWorkerFactory(workerFactory)
        .build()
}
