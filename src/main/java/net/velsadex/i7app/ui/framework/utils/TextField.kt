/*
 * Provides Compose building blocks for forms: a styled text input with an optional show/hide
 * password toggle, two dropdown selectors built on Material3's ExposedDropdownMenuBox, and
 * bordered rounded containers. AppTextField wraps BasicTextField in a fixed-height Surface and
 * draws a Material DecorationBox with an empty container, so the Surface supplies the background
 * and border. AppTextFieldMenu reuses AppTextField as a read-only anchor that shows the selected
 * option's toString. Each menu keeps its own expanded flag. The flag flips when the anchor is
 * tapped and is cleared on dismiss or right after a chosen option is reported.
 * RoundedCornerShapeWithText is a thin wrapper that puts bold text inside
 * RoundedCornerShapeWithContent.
 */
package net.velsadex.i7app.ui.framework.utils

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import net.velsadex.i7app.R

/**
 * The caller owns the text. The field always shows textValue, and each edit is only passed to
 * onValueChanged. If onValueChanged is null, typing has no visible effect.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTextField(
    textValue: String,
    hint: String? = null,
    isPassword: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
    keyboardOptions: KeyboardOptions? = null,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    modifier: Modifier = Modifier,
    border: BorderStroke? = null,
    singleLine: Boolean = true,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    trailingIcon: (@Composable () -> Unit)? = null,
    onValueChanged: ((String) -> Unit)? = null,
) {

    // One interaction source is passed to both BasicTextField and DecorationBox, so the decoration
    // sees the field's own focus and press events.
    val interactionSource = remember { MutableInteractionSource() }
    // Saved across configuration changes so a revealed password stays revealed. It starts false,
    // meaning masked.
    val passwordVisible = rememberSaveable { mutableStateOf(false) }

    // Masking applies only while isPassword is true and the user has not revealed the text. For
    // example, after the eye icon is tapped, passwordVisible becomes true and this yields None, so
    // the text shows in clear.
    val visualTransformation =
        if (isPassword && !passwordVisible.value) PasswordVisualTransformation() else VisualTransformation.None
    // isPassword overrides any keyboardType the caller passed.
    val kbType = if (isPassword) KeyboardType.Password else keyboardType

    // The caller's modifier runs first, then width is forced to fill and height is fixed at 50dp,
    // so a caller's height is overridden.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp),
        shape = RoundedCornerShape(dimensionResource(R.dimen.textfield_corners)),
        color = MaterialTheme.colorScheme.surface,
        border = border
    ) {
        // Text is drawn in onSurface at 80% alpha.
        val style = MaterialTheme.typography.labelMedium.copy(
            color = MaterialTheme.colorScheme.onSurface.copy(0.8f),
            textDecoration = TextDecoration.None
        )
        // A non-null keyboardOptions replaces the default wholesale, so kbType and its Password
        // override are then ignored. container = {} below keeps DecorationBox from drawing its own
        // background or indicator.
        BasicTextField(
            value = textValue,
            onValueChange = { onValueChanged?.invoke(it) },
            enabled = enabled,
            readOnly = readOnly,
            textStyle = style,
            keyboardOptions = keyboardOptions
                ?: KeyboardOptions.Default.copy(keyboardType = kbType),
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            decorationBox = { innerTextField ->

                TextFieldDefaults.DecorationBox(
                    value = textValue,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    singleLine = singleLine,
                    visualTransformation = visualTransformation,
                    interactionSource = interactionSource,
                    placeholder = {
                        if (hint != null) {
                            // DecorationBox shows the placeholder only while the value is empty.
                            // The same visualTransformation is passed to it as to the field.
                            Text(hint)
                        }
                    },
                    trailingIcon = trailingIcon ?: (if (isPassword) {
                        {
                            // A caller-supplied trailingIcon wins. Otherwise, for password fields,
                            // this eye image toggles passwordVisible, and the resulting
                            // recomposition swaps both the icon and the masking. Non-password
                            // fields without an icon get none.
                            if (passwordVisible.value.not()) {
                                Image(
                                    painter = painterResource(id = R.drawable.baseline_visibility_24),
                                    contentDescription = null,
                                    modifier = Modifier.clickable {
                                        passwordVisible.value = true
                                    }
                                )
                            } else {
                                Image(
                                    painter = painterResource(id = R.drawable.baseline_visibility_off_24),
                                    contentDescription = null,
                                    modifier = Modifier.clickable {
                                        passwordVisible.value = false
                                    }
                                )
                            }
                        }
                    } else null),
                    contentPadding = PaddingValues(dimensionResource(R.dimen.regular_padding)),
                    container = {},
                )
            }
        )
    }
}

/**
 * Options and the selection are shown through toString, and optionSelected does not have to be one
 * of the options. The caller must update optionSelected from onOptionSelected for the shown text
 * to change.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> AppTextFieldMenu(
    optionSelected: T,
    hint: String? = null,
    options: List<T>,
    onOptionSelected: (option: T) -> Unit
) {
    // The open/closed flag is plain remember, not rememberSaveable, so it resets to closed if the
    // composition is recreated.
    val state = remember {
        mutableStateOf(false)
    }

    Box(modifier = Modifier.fillMaxWidth()) {
        // onExpandedChange ignores the value it is given and simply toggles, so each tap on the
        // anchor opens or closes the menu.
        ExposedDropdownMenuBox(expanded = state.value,
            onExpandedChange = { state.value = !state.value }) {
            Box(
                modifier = Modifier
                    .menuAnchor()
                    .fillMaxWidth(),
                contentAlignment = Alignment.CenterEnd
            ) {
                // Read-only with a no-op change handler, so the field only displays the selection
                // and taps reach the menuAnchor box.
                AppTextField(
                    textValue = optionSelected.toString(),
                    hint = hint,
                    readOnly = true,
                    onValueChanged = {}
                )

                // CenterEnd alignment puts the arrow at the right edge over the field. It points
                // up (rotated 180 degrees) while the menu is open.
                Icon(
                    imageVector = Icons.Filled.ArrowDropDown,
                    contentDescription = null,
                    modifier = Modifier
                        .rotate(if (state.value) 180f else 0f)
                        .padding(end = dimensionResource(R.dimen.regular_padding_half))
                )

            }
            // The menu background uses the theme background color.
            ExposedDropdownMenu(
                expanded = state.value,
                onDismissRequest = { state.value = false },
                modifier = Modifier.background(MaterialTheme.colorScheme.background)
            ) {
                // Every item except the last gets a divider under its text. For three options, two
                // dividers are drawn. Clicking an item reports it and then closes the menu. An
                // empty list yields an empty menu.
                options.forEachIndexed { index, option ->
                    DropdownMenuItem(text = {
                        Text(
                            text = option.toString(),
                            style = MaterialTheme.typography.titleSmall,
                        )
                        if (index != options.lastIndex) {
                            Divider(
                                modifier = Modifier.fillMaxWidth(),
                                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f)
                            )
                        }
                    }, onClick = {
                        onOptionSelected(option)
                        state.value = false
                    })
                }
            }
        }
    }
}

/**
 * Works the same way as AppTextFieldMenu, but the caller supplies the anchor content and each
 * item's content, and no dividers are added.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> AppCustomViewMenu(
    view: @Composable () -> Unit,
    dropDownView: @Composable (option: T) -> Unit,
    options: List<T>,
    onOptionSelected: (option: T) -> Unit
) {
    val state = remember {
        mutableStateOf(false)
    }

    Box(modifier = Modifier.fillMaxWidth()) {
        ExposedDropdownMenuBox(expanded = state.value,
            onExpandedChange = { state.value = !state.value }) {
            Box(
                modifier = Modifier
                    .menuAnchor()
                    .fillMaxWidth(),
                contentAlignment = Alignment.CenterEnd
            ) {
                // The caller's view fills the anchor, with the arrow icon drawn over its right
                // end.
                view()

                Icon(
                    imageVector = Icons.Filled.ArrowDropDown,
                    contentDescription = null,
                    modifier = Modifier
                        .rotate(if (state.value) 180f else 0f)
                        .padding(end = dimensionResource(R.dimen.regular_padding_half))
                )

            }
            ExposedDropdownMenu(
                expanded = state.value,
                onDismissRequest = { state.value = false },
                modifier = Modifier.background(MaterialTheme.colorScheme.background)
            ) {
                options.forEachIndexed { index, option ->
                    DropdownMenuItem(text = {
                        dropDownView(option)
                    }, onClick = {
                        onOptionSelected(option)
                        state.value = false
                    })
                }
            }
        }
    }
}

/**
 * Draws a border that is always present, whose width defaults to a dimension resource. It adds
 * half-padding both outside the border and between the border and the centered content.
 */
@Composable
fun RoundedCornerShapeWithContent(
    borderColor: Color,
    borderWidth: Dp = dimensionResource(R.dimen.rounded_corner_shape_text_border),
    shadowElevation: Dp = 0.dp,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Padding applied through the Surface modifier sits outside the shape and border, so it acts
    // as a margin.
    Surface(
        modifier = modifier.padding(dimensionResource(R.dimen.regular_padding_half)),
        shape = RoundedCornerShape(dimensionResource(R.dimen.rounded_corner_shape_text_corners)),
        color = MaterialTheme.colorScheme.background,
        shadowElevation = shadowElevation,
        border = BorderStroke(
            width = borderWidth,
            color = borderColor
        )
    ) {
        Box(
            modifier = Modifier.padding(dimensionResource(R.dimen.regular_padding_half)),
            contentAlignment = Alignment.Center
        ) {
            content()
        }
    }
}

@Composable
fun RoundedCornerShapeWithText(
    borderColor: Color,
    modifier: Modifier = Modifier,
    text: String,
) {
    // Uses the default border width and no shadow.
    RoundedCornerShapeWithContent(
        borderColor = borderColor,
        modifier = modifier
    ) {
        // Text uses headlineLarge forced to bold.
        Text(
            text = text,
            style = MaterialTheme.typography.headlineLarge.copy(fontWeight = FontWeight.Bold)
        )
    }
}
