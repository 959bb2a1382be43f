/*
 * Sends login, environment and document-upload calls to the server and turns each outcome into a
 * ResponseState the caller can show. login and getEnvironment first check connectivity with
 * hasEnoughInternetConnection, then build a request object and await the API call. Success is
 * mapped through apiResponse.toResponseState() and failure through toResponseStateError, which
 * always gives a generic server error. putDocument does the upload inline and reads the server's
 * code itself, while putDocumentToWorker only schedules a WorkManager job that carries the same
 * parameters as input data. The injected context serves string resources, the connectivity service
 * and WorkManager.
 */
package net.velsadex.i7app.ui.framework.datasources.server

import android.content.Context
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import net.velsadex.i7app.R
import net.velsadex.i7app.ui.data.datasources.RemoteDatasource
import net.velsadex.i7app.ui.domain.model.Environment
import net.velsadex.i7app.ui.domain.model.Login
import net.velsadex.i7app.ui.domain.model.ResponseErrorCode
import net.velsadex.i7app.ui.domain.model.ResponseState
import net.velsadex.i7app.ui.framework.worker.WORKER_PARAM_COMPANY_CODE
import net.velsadex.i7app.ui.framework.worker.WORKER_PARAM_COMPANY_UUID
import net.velsadex.i7app.ui.framework.worker.WORKER_PARAM_DOC_PATH
import net.velsadex.i7app.ui.framework.worker.WORKER_PARAM_DOC_TYPE_CODE
import net.velsadex.i7app.ui.framework.worker.WORKER_PARAM_DOC_UUID
import net.velsadex.i7app.ui.framework.worker.WORKER_PARAM_TOKEN
import net.velsadex.i7app.ui.framework.worker.WORKER_PARAM_USER_LAT
import net.velsadex.i7app.ui.framework.worker.WORKER_PARAM_USER_LONG
import net.velsadex.i7app.ui.framework.worker.WORKER_PARAM_WORK_CODE
import net.velsadex.i7app.ui.framework.worker.WORKER_PARAM_WORK_UUID
import retrofit2.await

/**
 * Keeps no state between calls; each method builds its own request from its arguments.
 */
class I7RemoteDatasource @Inject constructor(
    @ApplicationContext val context: Context,
    val api: I7AppApi
) : RemoteDatasource{
    override suspend fun login(email: String, pass: String): ResponseState<Login> {
        // Starts as a bare Error so that, if neither the success branch nor the failure branch
        // below assigns a value, the caller still gets an error.
        var responseToReturn: ResponseState<Login> = ResponseState.Error()
        when{
            // Connectivity is checked before any request is built, so with no validated internet
            // the no-internet message is returned and the API is never called.
            !hasEnoughInternetConnection(context) -> {
                responseToReturn = ResponseState.Error("ERROR", context.getString(R.string.error_no_internet))
            }
            else -> {
                //Creating a request
                val request = LoginRequest.createLoginRequest(email, pass)
                //Making the actual call to server
                val response = api.login(request).await()
                //Response is fine
                if (response.isSuccess){
                    // The awaited value holds either a payload or an exception; the success check
                    // and the exceptionOrNull check below are separate ifs, and for a value that
                    // is one or the other only one of them assigns.
                    val apiResponse: ApiResponse<Login> = response.getOrNull()!!
                    //Parsing data from response to the app object
                    Log.d("i7RemoteDataSource", "login: $apiResponse")
                    responseToReturn = apiResponse.toResponseState()
                }
                //Response is not fine, we have an error
                response.exceptionOrNull()?.let { error ->
                    responseToReturn = error.toResponseStateError(context)
                    // The caller only sees the generic server-error text; the exception's own
                    // message goes to the log alone.
                    Log.d("i7RemoteDataSource", "login: ${error.message}")
                }
            }
        }
        return responseToReturn
    }

    override suspend fun getEnvironment(
        token: String,
        companyUuid: String
    ): ResponseState<Environment> {
        // Same flow as login: a default error, the connectivity check, a request built from the
        // token and company UUID, the awaited call, then success or failure mapping.
        var responseToReturn: ResponseState<Environment> = ResponseState.Error()
        when{
            !hasEnoughInternetConnection(context) -> {
                responseToReturn = ResponseState.Error("ERROR", context.getString(R.string.error_no_internet))
            }
            else -> {
                //Creating a request
                val request = GetEnvironmentRequest.createEnvironmentRequest(token, companyUuid)
                //Making the actual call to server
                val response = api.getEnvironment(request).await()
                //Response is fine
                if (response.isSuccess){
                    val apiResponse: ApiResponse<Environment> = response.getOrNull()!!
                    //Parsing data from response to the app object
                    Log.d("i7RemoteDataSource", "getEnvironment: $apiResponse")
                    responseToReturn = apiResponse.toResponseState()
                }
                //Response is not fine, we have an error
                response.exceptionOrNull()?.let { error ->
                    responseToReturn = error.toResponseStateError(context)
                    Log.d("i7RemoteDataSource", "getEnvironment: ${error.message}")
                }
            }
        }
        return responseToReturn
    }

    override suspend fun putDocumentToWorker(
        docUuid: String,
        token: String,
        companyUuid: String,
        companyCode: String,
        workUuid: String,
        workCode: String,
        docTypeCode: String,
        docPath: String,
        longitude: Float,
        latitude: Float,
    ){
        // The job may only start once a network is connected; charging is not required.
        val constraints = androidx.work.Constraints.Builder()
            .setRequiredNetworkType(androidx.work.NetworkType.CONNECTED)
            .setRequiresCharging(false)
            .build()
        // Each argument is stored under a WORKER_PARAM_ key that the worker has to read back with
        // the same key; the two coordinates go in as floats, not strings.
        val data = androidx.work.Data.Builder()
            .putString(WORKER_PARAM_DOC_UUID, docUuid)
            .putString(WORKER_PARAM_TOKEN, token)
            .putString(WORKER_PARAM_COMPANY_UUID, companyUuid)
            .putString(WORKER_PARAM_COMPANY_CODE, companyCode)
            .putString(WORKER_PARAM_WORK_UUID, workUuid)
            .putString(WORKER_PARAM_WORK_CODE, workCode)
            .putString(WORKER_PARAM_DOC_TYPE_CODE, docTypeCode)
            .putString(WORKER_PARAM_DOC_PATH, docPath)
            .putFloat(WORKER_PARAM_USER_LONG, longitude)
            .putFloat(WORKER_PARAM_USER_LAT, latitude)
            .build()
        // Asks for expedited execution and, when the expedited quota is used up, falls back to
        // running as ordinary work. Retries wait a delay that grows linearly from
        // WorkRequest.MIN_BACKOFF_MILLIS, e.g. 10 s, 20 s, 30 s for the first three retries.
        val putDocumentWorkRequest =
            androidx.work.OneTimeWorkRequestBuilder<net.velsadex.i7app.ui.framework.worker.PutDocumentWorker>()
                .setExpedited(
                    androidx.work.OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
                )
                .setConstraints(constraints)
                .setBackoffCriteria(
                    androidx.work.BackoffPolicy.LINEAR,
                    androidx.work.WorkRequest.MIN_BACKOFF_MILLIS,
                    TimeUnit.MILLISECONDS
                )
                .setInputData(data)
                .build()
        // enqueue adds a new, independent request on every call, so calling twice for the same
        // document schedules two uploads; the function returns before the work runs and reports no
        // outcome.
        androidx.work.WorkManager.getInstance(context).enqueue(putDocumentWorkRequest)
    }

    /**
     * runBlocking throws InterruptedException when the waiting thread is interrupted, and this
     * annotation exposes that to Java callers.
     */
    @Throws(InterruptedException::class)
    override suspend fun putDocument(
        docUuid: String,
        token: String,
        companyUuid: String,
        companyCode: String,
        workUuid: String,
        workCode: String,
        docTypeCode: String,
        docPath: String,
        longitude: Float,
        latitude: Float
    ): ResponseState<String> {
        // The block's last expression, responseToReturn, becomes the function's value, and the
        // current thread waits until the API call finishes.
        return runBlocking {
            var responseToReturn: ResponseState<String> = ResponseState.Error()
            when{
                !hasEnoughInternetConnection(context) -> {
                    responseToReturn = ResponseState.Error("ERROR", context.getString(R.string.error_no_internet))
                }
                else -> {
                    //Creating a request
                    val request = PutDocumentRequest.createPutDocumentRequest(
                        docUuid, token, companyUuid, companyCode, workUuid, workCode, docTypeCode, docPath, longitude, latitude
                    )
                    when{
                        // A null request means the inputs could not be turned into an upload
                        // request, which is reported with the ERROR_CREATING_PUT_DOCUMENT_REQUEST
                        // code rather than a text.
                        request == null -> {
                            responseToReturn = ResponseState.ErrorRes(ResponseErrorCode.ERROR_CREATING_PUT_DOCUMENT_REQUEST)
                        }
                        else -> {
                            // Unlike login, the call's result is not wrapped, so any exception is
                            // caught here and turned into the generic server error.
                            try {
                                //Making the actual call to server
                                val apiResponse = api.putDocument(request)
                                // Success depends on the code inside the response body:
                                // RESPONSE_CODE_OK puts info into the data, and any other code
                                // shows info as the dialog message.
                                if(apiResponse.response.code == RESPONSE_CODE_OK){
                                    //Parsing data from response to the app object
                                    responseToReturn = ResponseState.Success(data = apiResponse.response.info)
                                }else{
                                    responseToReturn = ResponseState.Error(dialogMsg = apiResponse.response.info)
                                }
                            }catch (error: Exception){
                                responseToReturn = error.toResponseStateError(context)
                                Log.d("i7RemoteDataSource", "putDocument: ${error.message}")
                            }
                        }
                    }
                }
            }
            responseToReturn
        }
    }
}

/**
 * Every throwable maps to the same server-error message, so callers cannot tell one kind of
 * failure from another by the text.
 */
fun Throwable.toResponseStateError(context: Context): ResponseState.Error {
    return ResponseState.Error(
        dialogMsg = throwableToString(context, this)
    )
}
/**
 * Ignores the throwable and always returns the error_server string.
 */
private fun throwableToString(context: Context, throwable: Throwable): String{
    return context.getString(R.string.error_server)
}
/**
 * Both capabilities are required: INTERNET only says the network is meant to reach the internet,
 * while VALIDATED says the system confirmed it does, so a connection held behind a captive portal
 * counts as offline. With no active network the capabilities are null and the result is false.
 */
fun hasEnoughInternetConnection(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
    val activeNetwork = connectivityManager.activeNetwork
    val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
    return capabilities != null && capabilities.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
            && capabilities.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
}
