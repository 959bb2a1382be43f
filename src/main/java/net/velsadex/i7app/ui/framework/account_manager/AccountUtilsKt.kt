package net.velsadex.i7app.ui.framework.account_manager

const val PARAM_USER_PASSWORD: String = "password"

/**
 * Result key that getAuthToken sets to false after a successful re-login.
 */
const val PARAM_GOTO_LOGIN: String = "gotoLogin"
