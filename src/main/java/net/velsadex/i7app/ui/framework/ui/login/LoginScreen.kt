/*
 * Renders the login form as a padded column: a logo, a centered hint, labelled email and password
 * fields, and a full-width login button. Both field values live in remembered state that the text
 * fields read and overwrite on each edit. The button reads those values only when clicked and
 * passes them, with the Android context, to the view model. The screen does no checking of its own
 * and reads nothing back from the view model.
 */
package net.velsadex.i7app.ui.framework.ui.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import net.velsadex.i7app.R
import net.velsadex.i7app.ui.framework.utils.AppButton
import net.velsadex.i7app.ui.framework.utils.AppTextField
import net.velsadex.i7app.ui.framework.utils.LocalResourceImage

@Composable
fun LoginScreen(viewModel: LoginViewModel) {
    // Both fields start empty; remember keeps their text across recompositions but not after the
    // screen leaves the composition.
    val emailStringState = remember { mutableStateOf("") }
    val passStringState = remember { mutableStateOf("") }
    // Captured here because LocalContext.current can only be read during composition, not inside
    // the onClick lambda below.
    val context = LocalContext.current

    // The two padding modifiers stack, so the top inset is regular_padding twice while the other
    // sides get it once.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(all = dimensionResource(id = R.dimen.regular_padding))
            .padding(top = dimensionResource(id = R.dimen.regular_padding)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LocalResourceImage(
            resId = R.drawable.logo_vertical
        )

        Text(
            text = stringResource(id = R.string.login_hint),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(id = R.dimen.regular_padding_2),
                    bottom = dimensionResource(id = R.dimen.regular_padding)
                ),
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center
        )

        Text(
            text = stringResource(id = R.string.login_email),
            modifier = Modifier
                .padding(vertical = dimensionResource(id = R.dimen.regular_padding_half)),
            style = MaterialTheme.typography.bodySmall,
            textAlign = TextAlign.Center
        )
        // A controlled field: it shows only what emailStringState holds, so without the write-back
        // in onValueChanged typed characters would not appear.
        AppTextField(
            textValue = emailStringState.value,
            hint = stringResource(id = R.string.login_email_hint),
            onValueChanged = { emailStringState.value = it }
        )

        Text(
            text = stringResource(id = R.string.login_pass),
            modifier = Modifier
                .padding(vertical = dimensionResource(id = R.dimen.regular_padding_half)),
            style = MaterialTheme.typography.bodySmall,
            textAlign = TextAlign.Center
        )
        // Same controlled pattern as the email field, with the password keyboard requested both
        // through keyboardType and through keyboardOptions.
        AppTextField(
            textValue = passStringState.value,
            hint = stringResource(id = R.string.login_pass_hint),
            isPassword = true,
            keyboardType = KeyboardType.Password,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            onValueChanged = { passStringState.value = it }
        )

        // Centered by its own align modifier, overriding the column's Start alignment, though
        // fillMaxWidth already spans the full width.
        AppButton(
            text = stringResource(id = R.string.login_btn_login),
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.regular_padding_2))
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            verticalPadding = dimensionResource(id = R.dimen.regular_padding_half),
            onClick = {
                val email = emailStringState.value
                val pass = passStringState.value
                viewModel.onLoginButtonClicked(context = context, email = email, pass = pass)
            }
        )
    }
}
