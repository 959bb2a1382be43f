/*
 * Two loading spinners: AppProgress colours the Material indicator with the theme's primary
 * colour, and FullPageCenteredAppProgress centres one inside a box that fills its parent.
 */
package net.velsadex.i7app.ui.framework.utils

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Indeterminate spinner in the primary colour.
 */
@Composable
fun AppProgress(modifier: Modifier = Modifier) {
    CircularProgressIndicator(
        modifier = modifier,
        color = MaterialTheme.colorScheme.primary
    )
}

/**
 * Spinner centred in all the space the parent gives.
 */
@Composable
fun FullPageCenteredAppProgress() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // No modifier is passed, so the indicator keeps its default size.
        AppProgress()
    }
}
