package com.evtetec.softwarelicense.view

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.components.CuentoText
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.softwarelicense.R
import com.evtetec.softwarelicense.model.OpenLicenses
import com.evtetec.softwarelicense.ui.theme.colorScheme
import com.evtetec.softwarelicense.ui.theme.typography
import com.evtetec.softwarelicense.utils.displayName
import com.evtetec.softwarelicense.utils.resolveLicenseName
import com.evtetec.softwarelicense.viewmodel.LicenseUiState
import com.evtetec.softwarelicense.viewmodel.SoftwareLicenseViewModel

/**
 * Function to display the list of software licenses
 *
 * @param viewModel: SoftwareLicenseViewModel to get the UI states and get the open license events.
 * @param title: Name of the screen.
 * @param activityHelper: ActivityHelper used to open the external activities.
 * @param context: Current context of a screen.
 **/
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SoftwareLicenseList(
    viewModel: SoftwareLicenseViewModel,
    title: String?,
    activityHelper: ActivityHelper,
    context: Context = LocalContext.current
) {
    // A null title is shown as an empty string rather than hiding the title slot, so the bar keeps
    // its layout either way.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    CuentoText(
                        modifier = Modifier.testTag("title"),
                        text = title ?: "",
                        style = typography.title,
                        color = colorScheme.toolbar.title
                    )
                },
                modifier = Modifier.testTag("topBar"),
                navigationIcon = {
                    ArrowBackIcon(context = context)
                }, colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = colorScheme.toolbar.background
                )
            )
        },
        containerColor = colorScheme.material.background,
        contentColor = colorScheme.material.onBackground
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .padding(contentPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            UiState(viewModel, activityHelper)
        }
    }
}

/**
 * Function to display the Arrow Back Icon
 * @param context: Current context of a screen
 **/
@Composable
private fun ArrowBackIcon(context: Context) {
    // Back only finishes the screen when the context is itself an Activity. For any other Context,
    // including a wrapper around an Activity, the safe cast gives null and the tap does nothing.
    IconButton(
        modifier = Modifier.testTag("back"),
        onClick = {
            (context as? Activity)?.finish()
        },
    ) {
        Image(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back",
            colorFilter = ColorFilter.tint(colorScheme.toolbar.actionIcon.content)
        )
    }
}

/**
 * Function to display the UI states
 * @param viewModel: SoftwareLicenseViewModel to get the UI states and get the open license events.
 * @param activityHelper: ActivityHelper used to open the external activities.
 **/
@Composable
private fun UiState(
    viewModel: SoftwareLicenseViewModel,
    activityHelper: ActivityHelper
) {
    // Each new value emitted by uiState triggers recomposition, so the screen switches between
    // loading, error and list as the view model updates.
    val softwareLicenseUiState by viewModel.uiState.collectAsState()
    when (softwareLicenseUiState) {
        is LicenseUiState.Empty -> ErrorScreen()
        is LicenseUiState.Loading -> Loading()
        is LicenseUiState.Loaded -> {
            // Delegated locals like softwareLicenseUiState cannot be smart-cast after the "is"
            // check, so the explicit cast is required here. It cannot fail inside this branch.
            val array =
                (softwareLicenseUiState as LicenseUiState.Loaded).openLicenses
            LicenseItems(array, activityHelper)
        }
    }
}

/**
 * Function to display the Loading state
 **/
@Composable
private fun Loading() {
    // Filling the whole content area lets the spinner sit centred within the space below the top
    // bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTag("Loading"),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Function to display the error state
 **/
@Composable
private fun ErrorScreen() {
    // The error text is centred the same way as the loading spinner, so switching between the two
    // states does not shift the layout.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        CuentoText(
            text = stringResource(R.string.software_license_error_message),
            modifier = Modifier
                .testTag("error")
                .align(Alignment.Center),
            style = typography.body
        )
    }
}

/**
 * This function will display the License Items; clicking an item opens its URL.
 *
 * @param licenses list of Open Licenses.
 * @param activityHelper ActivityHelper used to open the external activities.
 */
@Composable
private fun LicenseItems(licenses: List<OpenLicenses>, activityHelper: ActivityHelper) {
    LazyColumn(
        modifier = Modifier.testTag("licenseList")
    ) {
        items(licenses) { license ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The click only launches when resolveLicenseName yields a non-null, non-empty
                        // string, so an item without a usable URL stays clickable but does
                        // nothing.
                        resolveLicenseName(license.spdxLicenses, license.unknownLicenses)?.takeIf { it.isNotEmpty() }?.let {
                            activityHelper.openUrl(it)
                        }
                    }
                    .padding(vertical = 18.dp)
                    .padding(
                        start = 20.dp,
                        end = 5.dp
                    )
            ) {
                // Each row shows the library's display name: its name, else groupId:artifactId.
                CuentoText(
                    text = displayName(
                        license.name,
                        license.groupId,
                        license.artifactId
                    ),
                    style =
                    typography.body
                )
            }
            // A divider follows every item, including the last one.
            HorizontalDivider()
        }
    }
}
