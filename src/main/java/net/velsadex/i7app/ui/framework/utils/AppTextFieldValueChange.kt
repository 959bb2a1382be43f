/*
 * Forwards each text change to an optional listener; when the listener is null, changes are
 * dropped.
 */
package net.velsadex.i7app.ui.framework.utils

internal class AppTextFieldValueChange(
    private val onValueChanged: ((String) -> Unit)?,
) : (String) -> Unit {
    override fun invoke(
        it: String,
    ) {
        onValueChanged?.invoke(it)
    }
}
