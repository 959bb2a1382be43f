/*
 * Uploads one PDF document to the remote datasource as a WorkManager coroutine job that Hilt
 * injects. The caller passes every field through the input Data keys declared below. doWork gives
 * up after too many attempts and treats a missing file as done. It sends the upload, then marks
 * the document as sent locally on success and asks WorkManager to retry otherwise.
 * getForegroundInfo supplies the notification shown while the work runs in the foreground.
 */
@file:JvmName("PutDocumentWorkerKt")

package net.velsadex.i7app.ui.framework.worker

import android.app.Notification
import android.content.Context
import android.util.Log

import androidx.core.app.NotificationCompat

import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters

import androidx.hilt.work.HiltWorker

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.io.File

import kotlin.random.Random

import net.velsadex.i7app.R
import net.velsadex.i7app.ui.data.datasources.DocumentDatasource
import net.velsadex.i7app.ui.data.datasources.RemoteDatasource
import net.velsadex.i7app.ui.domain.model.ResponseState

@HiltWorker
class PutDocumentWorker @AssistedInject constructor(
    @Assisted val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val remoteDataSource: RemoteDatasource,
    private val documentDatasource: DocumentDatasource
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // runAttemptCount starts at 0, so counts 0 through 4 upload and count 5 is the first to
        // fail, which allows five upload attempts in all.
        if (runAttemptCount > WORKER_NUM_RETRIES) {
            Log.d("PutDocumentWorker", "doWork: superado número de reintentos. Se cancela")
            return Result.failure()
        }

        // A missing key falls back to an empty string, or to 0.0F for the coordinates, and is
        // passed on unchecked.
        val docUuid = inputData.getString(WORKER_PARAM_DOC_UUID) ?: ""
        val token = inputData.getString(WORKER_PARAM_TOKEN) ?: ""
        val companyUuid = inputData.getString(WORKER_PARAM_COMPANY_UUID) ?: ""
        val companyCode = inputData.getString(WORKER_PARAM_COMPANY_CODE) ?: ""
        val workUuid = inputData.getString(WORKER_PARAM_WORK_UUID) ?: ""
        val workCode = inputData.getString(WORKER_PARAM_WORK_CODE) ?: ""
        val docTypeCode = inputData.getString(WORKER_PARAM_DOC_TYPE_CODE) ?: ""
        val pdfPath = inputData.getString(WORKER_PARAM_DOC_PATH) ?: ""
        val userLong = inputData.getFloat(WORKER_PARAM_USER_LONG, 0.0F)
        val userLat = inputData.getFloat(WORKER_PARAM_USER_LAT, 0.0F)

        Log.d("PutDocumentWorker", "doWork")

        val pdfFile = File(pdfPath)
        // A file that no longer exists ends the work as success, so WorkManager does not keep
        // retrying it.
        if (!pdfFile.exists()) return Result.success()

        val response = remoteDataSource.putDocument(
            docUuid, token, companyUuid, companyCode, workUuid,
            workCode, docTypeCode, pdfPath, userLong, userLat)

        // Any response other than Success becomes a retry, and the attempt limit above bounds
        // those retries.
        val result = when(response) {
            is ResponseState.Success -> {
                Log.d("PutDocumentWorker", "response is Success. docName=${pdfPath}")
                // The document is marked as sent only after the upload succeeds, and it is keyed
                // by its file path.
                documentDatasource.documentSent(pdfPath)
                Result.success()
            }
            else -> Result.retry()
        }

        Log.d("PutDocumentWorker", "doWork: response=$result ")

        return result
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        // A random id is drawn on each call, so two calls may post separate notifications.
        val id = Random.nextInt()
        val text = appContext.getString(R.string.send_doc_worker_text)
        val notif = createWorkerNotification(appContext, text)
        return ForegroundInfo(id, notif)
    }
}

/**
 * These keys must match the keys the enqueuing code puts into the worker's input Data.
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

const val WORKER_NUM_RETRIES = 4

/**
 * Builds an ongoing notification that does not cancel itself, at maximum priority, on the channel
 * whose id comes from resources.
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
