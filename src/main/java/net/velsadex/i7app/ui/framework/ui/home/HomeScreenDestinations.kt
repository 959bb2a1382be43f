/*
 * Lists the home screen's two destinations: capture and recent documents.
 */
package net.velsadex.i7app.ui.framework.ui.home

enum class HomeScreenDestinations {
    CAPTURE_DESTINATION, RECENT_DOCS_DESTINATION
}
