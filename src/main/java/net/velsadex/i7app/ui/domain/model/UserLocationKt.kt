package net.velsadex.i7app.ui.domain.model

/**
 * Bounds that isValid checks exclusively, in degrees.
 */
const val MIN_LONG = -10.0
const val MAX_LONG = 3.1
const val MAX_LAT = 44.0
const val MIN_LAT = 36.00
