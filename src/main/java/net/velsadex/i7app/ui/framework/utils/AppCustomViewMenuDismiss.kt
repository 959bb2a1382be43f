/*
 * Closes a menu by setting the expanded flag it shares with that menu to false whenever invoked.
 */
package net.velsadex.i7app.ui.framework.utils

import androidx.compose.runtime.MutableState

internal class AppCustomViewMenuDismiss(
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
