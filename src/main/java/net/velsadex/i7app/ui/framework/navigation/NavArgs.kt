/*
 * Describes navigation arguments, each a string key paired with its NavType.
 */
package net.velsadex.i7app.ui.framework.navigation

import androidx.navigation.NavType

enum class NavArgs(val key: String, val navType: NavType<*>)
