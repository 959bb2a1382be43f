/*
 * Creates a new password-visibility state starting at false, meaning hidden, with a separate
 * MutableState on every call.
 */
package net.velsadex.i7app.ui.framework.utils

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object AppTextFieldPasswordVisible : () -> MutableState<Boolean> {
    override operator fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
