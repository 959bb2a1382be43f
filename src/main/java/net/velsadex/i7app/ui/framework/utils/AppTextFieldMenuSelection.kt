package net.velsadex.i7app.ui.framework.utils

/**
 * Used where the field only shows a menu selection, so typed input changes nothing.
 */
internal object AppTextFieldMenuSelection : (String) -> Unit {
    override fun invoke(
        it: String,
    ) {
        // Typed text is ignored.
    }
}
