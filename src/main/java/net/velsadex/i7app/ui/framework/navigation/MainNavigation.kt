/*
 * Builds the navigation graph as a NavHost that opens on the home route and hosts three
 * destinations. Each destination gets its view model from Hilt and wraps its screen in BaseScreen.
 * Home-screen choices and back presses are sent to the shared NavHostController.
 */
package net.velsadex.i7app.ui.framework.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import net.velsadex.i7app.ui.framework.ui.base.BaseScreen
import net.velsadex.i7app.ui.framework.ui.doc_capture.DocCaptureScreen
import net.velsadex.i7app.ui.framework.ui.doc_capture.DocCaptureViewModel
import net.velsadex.i7app.ui.framework.ui.home.HomeScreen
import net.velsadex.i7app.ui.framework.ui.home.HomeScreenDestinations
import net.velsadex.i7app.ui.framework.ui.home.HomeViewModel
import net.velsadex.i7app.ui.framework.ui.recent_docs.RecentDocsScreen
import net.velsadex.i7app.ui.framework.ui.recent_docs.RecentDocsViewModel

@Composable
fun MainNavigation(navController: NavHostController = rememberNavController()) {
    NavHost(
        navController = navController,
        startDestination = NavItem.Home.route
    ) {
        composable(NavItem.Home) {
            // Inside a destination, hiltViewModel is scoped to that back stack entry, so
            // BaseScreen and HomeScreen share one instance.
            val homeViewModel = hiltViewModel<HomeViewModel>()
            // Unlike the other two destinations, no onBackPressed is passed here, so back handling
            // on the start screen uses BaseScreen's default.
            BaseScreen(viewModel = homeViewModel, true) {
                HomeScreen(viewModel = homeViewModel) { destination ->
                    when (destination) {
                        // Each choice pushes a new entry onto the back stack, and the else branch
                        // ignores any other destination value.
                        HomeScreenDestinations.CAPTURE_DESTINATION -> navController.navigate(NavItem.DocCaptureHome.route)
                        HomeScreenDestinations.RECENT_DOCS_DESTINATION -> navController.navigate(NavItem.RecentDocsHome.route)
                        else -> {}
                    }
                }
            }
        }

        composable(NavItem.DocCaptureHome) {
            val docCaptureViewModel = hiltViewModel<DocCaptureViewModel>()
            BaseScreen(viewModel = docCaptureViewModel, true, onBackPressed = { navController.popBackStack() }) {
                DocCaptureScreen(docCaptureViewModel)
            }
        }

        composable(NavItem.RecentDocsHome) {
            val recentDocsViewModel = hiltViewModel<RecentDocsViewModel>()
            // The recent docs screen has no exit callback of its own; leaving it relies on the
            // onBackPressed passed to BaseScreen.
            BaseScreen(viewModel = recentDocsViewModel, true, onBackPressed = { navController.popBackStack() }) {
                RecentDocsScreen(recentDocsViewModel)
            }
        }
    }
}
