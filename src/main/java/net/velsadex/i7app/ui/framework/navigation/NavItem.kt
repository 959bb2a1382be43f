package net.velsadex.i7app.ui.framework.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument

/**
 * A destination of the navigation graph. The route is the base route followed by one
 * "/{key}" placeholder per argument, in the order given.
 */
sealed class NavItem(
    baseRoute: String,
    navArgs: List<NavArgs> = emptyList()
) {
    val route: String = (listOf(baseRoute) + navArgs.map { "{${it.key}}" }).joinToString("/")

    val args: List<NamedNavArgument> = navArgs.map { navArgument(it.key) { type = it.navType } }

    object Home : NavItem("home")

    object DocCaptureHome : NavItem("doc_capture_home")

    object RecentDocsHome : NavItem("recent_docs_home")
}
