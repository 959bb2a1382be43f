/*
 * Shows a left-aligned hint label above a dropdown menu of companies, stacked in a top-aligned
 * column that uses the caller's modifier. The list and the current company come from the caller
 * and go straight to the menu, and a choice made there is passed to onCompanySelected. The
 * composable keeps no state of its own, so what it shows depends only on its arguments.
 */
package net.velsadex.i7app.ui.framework.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import net.velsadex.i7app.R
import net.velsadex.i7app.ui.domain.model.Company
import net.velsadex.i7app.ui.framework.utils.AppTextFieldMenu

@Composable
fun CompaniesSelectorContent(
    companies: List<Company>,
    company: Company?,
    modifier: Modifier = Modifier,
    onCompanySelected: (Company) -> Unit
) {
    Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = modifier
    ) {
        Text(
                text = stringResource(R.string.home_company_sel_hint),
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                                top = dimensionResource(R.dimen.regular_padding_2),
                                bottom = dimensionResource(R.dimen.regular_padding)
                        ),
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Start
        )

        // A null selection from the menu is dropped, so onCompanySelected is only ever called with
        // a non-null Company.
        AppTextFieldMenu(
                company,
                null,
                companies
        ) { it?.let(onCompanySelected) }
    }
}
