/*
 * Draws the screen's Material 3 top bar: an optional localized title, a back button, and a column
 * on the right with the app logo above the user's email. The back button is always laid out, and
 * the withBackButton flag decides whether it is visible and clickable. All text and icons are
 * tinted onPrimary over a primary background, taken from the current MaterialTheme.
 */
package net.velsadex.i7app.ui.framework.ui.base

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import net.velsadex.i7app.R
import net.velsadex.i7app.ui.domain.model.User

/**
 * Every parameter is optional. withBackButton alone sets both the icon's alpha and its enabled
 * state, so a caller that passes onBackPressed without setting the flag gets no visible or
 * clickable button. If the flag is true but onBackPressed is null, tapping the button does
 * nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBar(
    withBackButton: Boolean = false,
    @StringRes screenNameRes: Int? = null,
    user: User? = null,
    onBackPressed: (() -> Unit)? = null
){

    // The colors come from mediumTopAppBarColors, but they are applied to the plain TopAppBar, and
    // only the container and title colors are overridden.
    TopAppBar(
        title = {
            screenNameRes?.let {
                // The title slot stays empty when screenNameRes is null, so screens without a name
                // show no text.
                Text(
                    text = stringResource(screenNameRes),
                    style = MaterialTheme.typography.headlineSmall,
                    textAlign = TextAlign.Center
                )
            }
        },
        navigationIcon = {
            // Hidden but still taking space when there is no back navigation
            IconButton(
                onClick = { onBackPressed?.invoke() },
                content = {
                    Icon(
                        painter = painterResource(R.drawable.atras),
                        contentDescription = "Localized description",
                        tint = MaterialTheme.colorScheme.onPrimary
                    )
                },
                modifier = Modifier
                    .alpha(if (withBackButton) 1f else 0f)
                    .padding(horizontal = dimensionResource(R.dimen.regular_padding_half)),
                enabled = withBackButton
            )
        },
        actions = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The tint replaces the drawable's own colors with onPrimary.
                Icon(
                    painter = painterResource(R.drawable.logo_blanco),
                    contentDescription = "App logo",
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.regular_padding_half))
                        .padding(horizontal = dimensionResource(R.dimen.regular_padding_half)),
                    tint = MaterialTheme.colorScheme.onPrimary
                )
                // A null user shows an empty string here; the Text itself is still placed below
                // the logo.
                Text(
                    text = user?.email ?: "",
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.regular_padding_half))
                        .padding(horizontal = dimensionResource(R.dimen.regular_padding_half)),
                    color = MaterialTheme.colorScheme.onPrimary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        },
        colors = TopAppBarDefaults
            .mediumTopAppBarColors(
                containerColor = MaterialTheme.colorScheme.primary,
                titleContentColor = MaterialTheme.colorScheme.onPrimary
            )
    )

}
