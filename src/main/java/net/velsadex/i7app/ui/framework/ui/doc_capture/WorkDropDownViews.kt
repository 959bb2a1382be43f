package net.velsadex.i7app.ui.framework.ui.doc_capture

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import net.velsadex.i7app.R
import net.velsadex.i7app.ui.domain.model.Work

/**
 * Anchor of the works menu, drawn like the app's text fields: the chosen work's name, or the hint
 * in a fainter colour while none is chosen. The end padding leaves room for the menu's arrow.
 */
@Composable
fun DropDownSelectedView(work: Work?) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        shape = RoundedCornerShape(dimensionResource(R.dimen.textfield_corners)),
        color = MaterialTheme.colorScheme.surface
    ) {
        Box(
            modifier = Modifier
                .padding(start = dimensionResource(R.dimen.regular_padding))
                .padding(end = dimensionResource(R.dimen.regular_padding_2)),
            contentAlignment = Alignment.CenterStart
        ) {
            Text(
                text = work?.name ?: stringResource(R.string.captura_work_sel_hint),
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = if (work == null) 0.5f else 0.8f),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * One row of the works menu: the work's name.
 */
@Composable
fun DropdownItemView(work: Work) {
    Text(
        text = work.name,
        style = MaterialTheme.typography.titleSmall
    )
}
