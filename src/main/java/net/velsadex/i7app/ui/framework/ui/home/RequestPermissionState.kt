/*
 * The stages of a permission request, from idle through its granted or not-granted outcome.
 */
package net.velsadex.i7app.ui.framework.ui.home

enum class RequestPermissionState {
    IDLE, NOT_REQUESTED, GRANTED, NOT_GRANTED
}
