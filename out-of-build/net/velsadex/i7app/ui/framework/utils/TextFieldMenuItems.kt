/*
 * Renders one dropdown menu entry per string in options, inside a Compose column scope. Clicking
 * an entry first sets the shared expanded state to false, which closes the menu, and then passes
 * the chosen string to onOptionSelected.
 */
package net.velsadex.i7app.ui.framework.utils

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private class TextFieldMenuItems(
    private val options: List<String>,
    private val onOptionSelected: (String) -> Unit,
    private val expanded: MutableState<Boolean>,
) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // Entries keep the order of options, and a duplicate string produces a duplicate entry.
        options.forEach { option ->
            DropdownMenuItem(
                text = { Text(option) },
                onClick = {
                    expanded.value = false
                    onOptionSelected(option)
                },
                colors = MenuDefaults.itemColors()
            )
        }
    }
}
