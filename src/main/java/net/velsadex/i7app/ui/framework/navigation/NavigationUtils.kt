/*
 * Extensions over Navigation Compose. They register a destination from a NavItem, read string
 * arguments, check whether a route is showing, and navigate while trimming the back stack.
 */
package net.velsadex.i7app.ui.framework.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDeepLink
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState

/**
 * Extension of [NavGraphBuilder.composable] that takes the route and arguments from a [NavItem]
 * and passes the [NavBackStackEntry] to [content].
 */
fun NavGraphBuilder.composable(
    navItem: NavItem,
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable (NavBackStackEntry) -> Unit
) = composable(
    route = navItem.route,
    arguments = navItem.args,
    deepLinks = deepLinks,
    content = { content(it) },
)

/**
 * Returns the required string argument [key], cast to [T].
 */
inline fun <reified T> NavBackStackEntry.findArg(key: String): T {
    // A missing argument throws IllegalArgumentException, and because T is reified, a T that a
    // String cannot be cast to throws ClassCastException here.
    return requireNotNull(this.arguments?.getString(key)) as T
}

@Composable
fun NavController.isCurrentDestination(route: String): Boolean {
    // Reading back-stack state this way recomposes the caller whenever the current entry changes.
    val currentEntry by currentBackStackEntryAsState()
    val destinationHierarchy = currentEntry?.destination?.hierarchy
    // The check counts the parent graph's route as well as any route in the destination hierarchy,
    // so a nested graph's route also reports true.
    return (currentEntry?.destination?.parent?.route == route) ||
            destinationHierarchy?.any { it.route == route } == true
}

fun NavController.navigateSingleTopTo(route: String) {
    this.navigate(route) {
        launchSingleTop = true
        popBackStack(0, true)
    }
}

fun NavController.navigateWithPop(destinationRoute: String, popRoute: String, removePop: Boolean = false) {
    this.navigate(destinationRoute) {
        popUpTo(popRoute) {
            // removePop decides whether the popRoute entry itself is removed, and saveState false
            // discards the state of the popped entries.
            inclusive = removePop
            saveState = false
        }
    }
}
