/*
 * Builds the Material 3 decoration that wraps a text field's inner editor, adding an optional
 * hint, a trailing icon, and app-specific colors and padding. Invoking it with the inner text
 * field composable places that editor inside the decoration box. When no trailing icon is given
 * and the field is a password, a button flips the externally owned passwordVisible state. Anyone
 * holding the same state, for example to pick the visualTransformation, sees the change on the
 * next recomposition.
 */
package net.velsadex.i7app.ui.framework.utils

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.VisualTransformation
import net.velsadex.i7app.R

internal class AppTextFieldDecoration(
    private val textValue: String,
    private val enabled: Boolean,
    private val singleLine: Boolean,
    private val visualTransformation: VisualTransformation,
    private val interactionSource: MutableInteractionSource,
    private val hint: String?,
    private val trailingIcon: (@Composable () -> Unit)?,
    private val isPassword: Boolean,
    private val passwordVisible: MutableState<Boolean>,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(
        innerTextField: @Composable () -> Unit,
    ) {
        // The decoration box uses value and visualTransformation to tell when the field is empty,
        // which is when the placeholder shows. It uses interactionSource to follow focus, which
        // selects between the focused and unfocused colors.
        TextFieldDefaults.DecorationBox(
            value = textValue,
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            placeholder = {
                if (hint != null) {
                    // A null hint leaves the placeholder slot empty instead of drawing blank text.
                    Text(
                        hint,
                        modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.labelMedium,
                        color = MaterialTheme.colorScheme.onBackground,
                    )
                }
            },
            trailingIcon = {
                if (trailingIcon == null) {
                    // A caller-supplied trailingIcon always takes priority. Only without one does
                    // a password field get the visibility toggle, and a non-password field without
                    // one gets an empty slot.
                    if (isPassword) {
                        // The icon and label describe what pressing the button will do. While
                        // visible is true, it shows baseline_visibility_24 with "Hide password".
                        // While false, it shows baseline_visibility_off_24 with "Show password".
                        val image =
                            if (passwordVisible.value) R.drawable.baseline_visibility_24
                            else R.drawable.baseline_visibility_off_24
                        val description =
                            if (passwordVisible.value) "Hide password"
                            else "Show password"
                        // Keying remember on the state object keeps the same click lambda across
                        // recompositions until a different MutableState is passed in.
                        val onIconPressed =
                            remember(passwordVisible) {
                                { passwordVisible.value = !passwordVisible.value }
                            }
                        IconButton(
                            onClick = onIconPressed,
                        ) {
                            Icon(
                                painter = painterResource(id = image),
                                contentDescription = description,
                            )
                        }
                    }
                } else {
                    // A supplied icon is drawn as given, with no password toggle even when
                    // isPassword is true.
                    trailingIcon()
                }
            },
            colors =
            TextFieldDefaults.colors(
                focusedContainerColor = MaterialTheme.colorScheme.surface,
                unfocusedContainerColor = MaterialTheme.colorScheme.surface,
                disabledContainerColor = MaterialTheme.colorScheme.onBackground,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = MaterialTheme.colorScheme.surface,
                disabledIndicatorColor = Color.Transparent,
            ),
            contentPadding =
            PaddingValues(
                dimensionResource(R.dimen.regular_padding),
                dimensionResource(R.dimen.textfield_vertical_padding),
            ),
        )
    }
}
