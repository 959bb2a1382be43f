/*
 * Renders one dropdown menu item per option and draws each with the supplied composable. A click
 * closes the menu through the shared expanded state, then reports which option was chosen.
 */
package net.velsadex.i7app.ui.framework.utils

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class AppCustomViewMenuItems(
    private val options: List<Any?>,
    private val dropDownView: @Composable (Any?) -> Unit,
    private val onOptionSelected: (Any?) -> Unit,
    private val expanded: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(
        scope: ColumnScope,
    ) {
        for (option in options) {
            // Each click collapses the menu first and only then passes the option on, so the
            // callback already sees expanded as false. An empty options list draws no items.
            DropdownMenuItem(
                text = { dropDownView(option) },
                onClick = {
                    expanded.value = false
                    onOptionSelected(option)
                },
                colors = MenuDefaults.itemColors(),
            )
        }
    }
}
