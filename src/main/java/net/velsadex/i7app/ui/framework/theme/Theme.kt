package net.velsadex.i7app.ui.framework.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import net.velsadex.i7app.R

/**
 * Header text colour (the sponsor name above every screen); also the scheme's secondary colour.
 */
val secondary = Color(0xFF424242)

/**
 * Translucent veil drawn over a screen while it is loading; the content stays visible beneath it.
 */
val loadingBackground = Color(0x66000000)

/**
 * Green tick of a document the server has accepted.
 */
val sentOk = Color(0xFF2E7D32)

/**
 * Text and outline colour on the background; also the scheme's onBackground colour.
 */
val onBackground = Color(0xFF1C1B1F)

/**
 * App-wide theme: light scheme only, primary and error from the colour resources, and every text
 * style set in the app's font.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    val colorScheme = lightColorScheme(
        primary = colorResource(R.color.colorPrimary),
        secondary = secondary,
        onBackground = onBackground,
        error = colorResource(R.color.error)
    )
    MaterialTheme(
        colorScheme = colorScheme,
        typography = appTypography(),
        content = content
    )
}

/**
 * Material's default sizes and weights, with the font family swapped for the app's font.
 */
private fun appTypography(): Typography {
    val fontFamily = FontFamily(Font(R.font.oak_sans_semibold))
    val default = Typography()
    fun TextStyle.withAppFont() = copy(fontFamily = fontFamily)
    return Typography(
        displayLarge = default.displayLarge.withAppFont(),
        displayMedium = default.displayMedium.withAppFont(),
        displaySmall = default.displaySmall.withAppFont(),
        headlineLarge = default.headlineLarge.withAppFont(),
        headlineMedium = default.headlineMedium.withAppFont(),
        headlineSmall = default.headlineSmall.withAppFont(),
        titleLarge = default.titleLarge.withAppFont(),
        titleMedium = default.titleMedium.withAppFont(),
        titleSmall = default.titleSmall.withAppFont(),
        bodyLarge = default.bodyLarge.withAppFont(),
        bodyMedium = default.bodyMedium.withAppFont(),
        bodySmall = default.bodySmall.withAppFont(),
        labelLarge = default.labelLarge.withAppFont(),
        labelMedium = default.labelMedium.withAppFont(),
        labelSmall = default.labelSmall.withAppFont()
    )
}
