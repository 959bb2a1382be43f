/*
 * Shared numeric codes; ApiResponse treats RESPONSE_CODE_OK as success.
 */
@file:JvmName("ApiContractKt")

package net.velsadex.i7app.ui.framework.datasources.server

const val RESULT_OK = 0L

const val RESPONSE_CODE_OK = 0L
