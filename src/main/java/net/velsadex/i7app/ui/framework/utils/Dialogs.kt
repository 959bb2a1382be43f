/*
 * Builds the app's modal dialogs with Jetpack Compose. The slot-based AppDialog hosts a platform
 * Dialog and lays out a header row above padded content. The title-based AppDialog turns a title
 * string into that header. SimpleDialog and TwoChoicesDialog fill the content with a message and
 * buttons, then pass everything through the title overload. No dialog here hides itself: the
 * caller keeps it in composition and removes it from inside the callbacks.
 */
package net.velsadex.i7app.ui.framework.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import net.velsadex.i7app.R

/**
 * Title-only convenience overload: forwards content, modifier, cancel flag and callback unchanged,
 * so layout and dismissal follow the slot overload.
 */
@Composable
fun AppDialog(
    title: String?,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    isCancelable: Boolean = false,
    onDismiss: () -> Unit
) {
    // content, modifier, isCancelable and onDismiss are passed by position after the named header,
    // so they must keep the order of the slot overload's parameters.
    AppDialog(
        header = {
            // The header is only shown when a title is given
            if (!title.isNullOrEmpty()) {
                // Surface gives the title text the theme's surface colours.
                Surface {
                    Text(
                        text = title,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
            }
        },
        content,
        modifier,
        isCancelable,
        onDismiss
    )
}

/**
 * Base overload that every other dialog in this file ends up calling.
 */
@Composable
fun AppDialog(
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    isCancelable: Boolean = false,
    onDismiss: () -> Unit
) {
    // isCancelable is passed as both dismissOnBackPress and dismissOnClickOutside, so one flag
    // allows or blocks both gestures. When allowed, they only invoke onDismiss and the caller must
    // stop showing the dialog.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(isCancelable, isCancelable)
    ) {
        // The modifier from the caller applies to this outer box, before the clip to the
        // dialog_corners radius and the surface background.
        Box(
            modifier = modifier
                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.dialog_corners)))
                .background(MaterialTheme.colorScheme.surface)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The row fills the width so the header is centred. With an empty header it has no
                // children and takes no visible space.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    header()
                }

                // The content gets only vertical half padding; horizontal spacing is left to each
                // caller's content.
                Box (
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = dimensionResource(id = R.dimen.regular_padding_half)),
                ) { content() }
            }
        }
    }
}

/**
 * onAccept is the only button action, so the dialog stays up unless the caller hides it there. A
 * null onDismiss becomes a no-op, so back press or outside tap then closes nothing.
 */
@Composable
fun SimpleDialog(
    title: String? = null,
    message: String,
    modifier: Modifier = Modifier,
    isCancelable: Boolean = true,
    onDismiss: (() -> Unit)? = null,
    acceptButtonText: String = stringResource(id = R.string.dialog_btn_ok),
    onAccept: () -> Unit
) {
    // title may be null or empty; in both cases the header is skipped.
    AppDialog(
        title = title,
        content = {
            Surface {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = message,
                        modifier = Modifier
                            .padding(dimensionResource(id = R.dimen.regular_padding)),
                        style = MaterialTheme.typography.bodyMedium
                    )

                    // The button sits centred under the message because of the column's horizontal
                    // alignment.
                    TextButton(onClick = onAccept) {
                        Text(text = acceptButtonText)
                    }
                }
            }
        },
        modifier = modifier,
        isCancelable = isCancelable,
        onDismiss = onDismiss ?: {}
    )
}

/**
 * title is non-null here, but an empty string still yields no header. Both button texts default to
 * string resources resolved during composition.
 */
@Composable
fun TwoChoicesDialog(
    title: String,
    message: String,
    modifier: Modifier = Modifier,
    onAccept: () -> Unit,
    onCancel: (() -> Unit)? = null,
    acceptButtonText: String = stringResource(id = R.string.dialog_btn_ok),
    cancelButtonText: String = stringResource(id = R.string.dialog_btn_cancel),
    isCancelable: Boolean = true,
    onDismiss: (() -> Unit)? = null
) {
    // The content column scrolls vertically, so a long message stays reachable inside the dialog's
    // limited height.
    AppDialog(
        title = title,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = message,
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(id = R.dimen.regular_padding))
                        .padding(vertical = dimensionResource(id = R.dimen.regular_padding)),
                    style = MaterialTheme.typography.bodyMedium
                )

                // Both buttons get weight 1f, so they split the row's width evenly after their own
                // horizontal padding.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // With onCancel left null, the cancel button runs an empty lambda and leaves
                    // the dialog open.
                    TextButton(
                        onClick = onCancel ?: {},
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(id = R.dimen.regular_padding))
                            .weight(1f)
                    ) {
                        Text(text = cancelButtonText)
                    }

                    // The accept button is placed second, to the right of cancel in a
                    // left-to-right layout.
                    TextButton(
                        onClick = onAccept,
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(id = R.dimen.regular_padding))
                            .weight(1f)
                    ) {
                        Text(text = acceptButtonText)
                    }
                }
            }
        },
        modifier = modifier,
        isCancelable = isCancelable,
        onDismiss = onDismiss ?: {}
    )
}
