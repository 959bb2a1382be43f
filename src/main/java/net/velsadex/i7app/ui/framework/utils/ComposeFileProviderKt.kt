package net.velsadex.i7app.ui.framework.utils

/**
 * Quality 0 to 100 passed to every JPEG write here; being a var, a change affects all later saves.
 */
var IMAGE_RESIZE_QUALITY_PERCENTAGE = 100
