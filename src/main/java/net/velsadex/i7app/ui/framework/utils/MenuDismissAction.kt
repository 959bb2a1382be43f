/*
 * Closes a menu by setting its shared expanded state to false.
 */
package net.velsadex.i7app.ui.framework.utils

import androidx.compose.runtime.MutableState

private class MenuDismissAction(private val expanded: MutableState<Boolean>)
    : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
