/*
 * Provides Material 3 button composables whose shapes, paddings and elevation come from app
 * dimension resources: a text button, a button with an optional drawable icon beside its text, and
 * a radio button with a tappable label. The two Button-based composables build their ButtonColors
 * and a default elevation from button_elevation before handing them to Button, and the icon button
 * draws its image through LocalResourceImage. Nothing here holds state, so callers own the
 * selection and react to clicks.
 */
package net.velsadex.i7app.ui.framework.utils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import net.velsadex.i7app.R

/**
 * horizontalPadding is used twice. PaddingValues(horizontalPadding) pads all four sides of the
 * button content, and the Text adds horizontal padding on top of that. With 8dp for both paddings,
 * the text sits 16dp from each side edge and 16dp from the top and bottom. The Text's explicit
 * textColor overrides the onPrimary content color.
 */
@Composable
fun AppButton(
    text: String,
    textColor: Color = MaterialTheme.colorScheme.onPrimary,
    textStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    modifier: Modifier = Modifier.fillMaxWidth(),
    corners: Dp = dimensionResource(id = R.dimen.button_corners),
    verticalPadding: Dp = dimensionResource(id = R.dimen.regular_padding_half),
    horizontalPadding: Dp = dimensionResource(id = R.dimen.regular_padding_half),
    buttonColor: Color = MaterialTheme.colorScheme.primary,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    val buttonColors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = buttonColor,
        contentColor = MaterialTheme.colorScheme.onPrimary
    )
    val elevation = ButtonDefaults.buttonElevation(
        defaultElevation = dimensionResource(id = R.dimen.button_elevation)
    )
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(corners),
        colors = buttonColors,
        elevation = elevation,
        contentPadding = PaddingValues(horizontalPadding)
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(
                horizontal = horizontalPadding,
                vertical = verticalPadding
            ),
            color = textColor,
            textAlign = TextAlign.Center,
            style = textStyle
        )
    }
}

/**
 * The button always fills the available width, because fillMaxWidth is appended to the caller's
 * modifier. Passing shape makes corners irrelevant, since corners only feeds the default shape.
 * disabledButtonColor defaults to buttonColor, so a disabled button keeps the same container
 * color. Disabled content uses onPrimary.
 */
@Composable
fun AppIconButton(
    iconRes: Int? = null,
    modifier: Modifier = Modifier,
    iconTint: Color? = null,
    iconAlpha: Float = 1f,
    iconModifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    corners: Dp = dimensionResource(id = R.dimen.button_corners),
    shape: Shape = RoundedCornerShape(corners),
    text: String,
    textStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    verticalPadding: Dp = dimensionResource(id = R.dimen.regular_padding_half),
    horizontalPadding: Dp = dimensionResource(id = R.dimen.regular_padding_half),
    iconPadding: Dp = dimensionResource(id = R.dimen.regular_padding_half),
    buttonColor: Color = MaterialTheme.colorScheme.primary,
    textColor: Color = MaterialTheme.colorScheme.onBackground,
    disabledButtonColor: Color = buttonColor,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Text and icon colors are set directly on their own composables, so the content colors here
    // only reach children that read the local content color.
    val buttonColors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = buttonColor,
        contentColor = MaterialTheme.colorScheme.onPrimary,
        disabledContainerColor = disabledButtonColor,
        disabledContentColor = MaterialTheme.colorScheme.onPrimary
    )
    val elevation = ButtonDefaults.buttonElevation(
        defaultElevation = dimensionResource(id = R.dimen.button_elevation)
    )
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        shape = shape,
        colors = buttonColors,
        elevation = elevation,
        contentPadding = PaddingValues(horizontal = horizontalPadding, vertical = verticalPadding)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null iconRes, the row holds only the text, placed by horizontalArrangement.
            iconRes?.let { res ->
                val filter = iconTint?.let { tint -> ColorFilter.tint(tint) }
                // Padding on both sides means the gap between icon and text is iconPadding, before
                // any spacing that horizontalArrangement adds.
                var modifierWithPadding = iconModifier.padding(horizontal = iconPadding)
                // Alpha is chained after the padding, so it fades the padded image. An iconAlpha
                // of 0 hides the icon but keeps its space.
                modifierWithPadding = modifierWithPadding.alpha(iconAlpha)

                LocalResourceImage(
                    resId = res,
                    modifier = modifierWithPadding,
                    colorFilter = filter
                )
            }
            // The Text has no padding of its own. Its spacing comes from the Button's
            // contentPadding, which here pads horizontally and vertically with separate values.
            Text(
                text = text,
                color = textColor,
                textAlign = TextAlign.Center,
                style = textStyle
            )
        }
    }
}

@Composable
fun LabelledRadioButton(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: RadioButtonColors = RadioButtonDefaults.colors()
) {
    // Making the whole row clickable lets a tap on the label call onClick as well. The row does
    // not keep the selection, so the caller must update selected.
    Row(
        modifier = modifier
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(
            selected = selected,
            onClick = onClick,
            colors = colors
        )
        Text(
            text = label,
            modifier = Modifier.padding(start = dimensionResource(id = R.dimen.regular_padding_half)),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
