@file:JvmName("PutDocumentWorkerKt")

package net.velsadex.i7app.ui.framework.worker

import android.app.Notification
import android.content.Context

import androidx.core.app.NotificationCompat

import net.velsadex.i7app.R

/**
 * These keys must match the ones used when the input data is built for PutDocumentWorker.
 */
const val WORKER_PARAM_DOC_UUID = "doc_uuid"
const val WORKER_PARAM_TOKEN = "token"
const val WORKER_PARAM_COMPANY_UUID = "company_uuid"
const val WORKER_PARAM_COMPANY_CODE = "company_code"
const val WORKER_PARAM_WORK_UUID = "work_uuid"
const val WORKER_PARAM_WORK_CODE = "work_code"
const val WORKER_PARAM_DOC_TYPE_CODE = "doc_type_code"
const val WORKER_PARAM_DOC_PATH = "pdf_path"
const val WORKER_PARAM_USER_LONG = "user_long"
const val WORKER_PARAM_USER_LAT = "user_lat"

/**
 * Runs whose runAttemptCount is above this value fail without uploading.
 */
const val WORKER_NUM_RETRIES = 4

/**
 * Builds an ongoing, non-cancelable service notification on the app's channel. It is private on
 * the lock screen and marked with the maximum priority value.
 */
fun createWorkerNotification(context: Context, text: String): Notification {
    return NotificationCompat.Builder(context, context.getString(R.string.notif_channel_id))
        .setOngoing(true)
        .setAutoCancel(false)
        .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
        .setContentText(text)
        .setPriority(NotificationCompat.PRIORITY_MAX)
        .setSmallIcon(R.mipmap.ic_launcher)
        .setCategory(NotificationCompat.CATEGORY_SERVICE)
        .build()
}
