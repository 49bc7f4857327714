/*
 * Builds the update screen in Compose: a full-screen Box that stacks the main content and, when
 * asked, a dimmed loading overlay. UpdateScreen owns the loading flag and passes a setter lambda
 * down through MainContent to CardButtons, so the bottom card can toggle the overlay without
 * holding the state itself. MainContent puts a scrollable, centered logo column inside a Scaffold
 * whose bottom bar is that elevated card. updateInfo, activityHelper and dependencies are
 * forwarded unchanged, and the two nullable ones are passed on as nullable.
 */
package com.evtetec.libupdate.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.dp
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.libupdate.R
import dependencies.UpdateDependencies
import app.update.theme.colorScheme
import app.update.AppUpdateInfo

@Composable
internal fun UpdateScreen(
    updateInfo: AppUpdateInfo?,
    activityHelper: ActivityHelper?,
    dependencies: UpdateDependencies
) {
    // remember keeps the flag across recompositions, and it starts false so the first frame shows
    // no overlay.
    var showLoading by remember { mutableStateOf(false) }
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        MainContent(
            updateInfo = updateInfo,
            activityHelper = activityHelper,
            dependencies = dependencies,
            onLoadingChange = { value -> showLoading = value }
        )
        // Box draws its children in order, so the overlay drawn after MainContent lies on top of
        // it, bottom bar included.
        if (showLoading) {
            LoadingBox()
        }
    }
}


@Composable
private fun MainContent(
    updateInfo: AppUpdateInfo?,
    activityHelper: ActivityHelper?,
    dependencies: UpdateDependencies,
    onLoadingChange: (Boolean) -> Unit
) {
    // Scaffold measures the bottom bar and reports its height in innerPadding, which the Column
    // applies so the logo is not hidden behind the 139 dp card.
    Scaffold(
        bottomBar = {
            CardButtons(
                updateInfo = updateInfo,
                activityHelper = activityHelper,
                dependencies = dependencies,
                onLoadingChange = onLoadingChange
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(colorScheme.background)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // verticalScroll lets the logo column scroll when the space above the bottom bar is
            // shorter than its content.
            LogoContent(dependencies)
        }
    }
}

@Composable
private fun CardButtons(
    updateInfo: AppUpdateInfo?,
    activityHelper: ActivityHelper?,
    dependencies: UpdateDependencies,
    onLoadingChange: (Boolean) -> Unit
) {
    // The card keeps a fixed 139 dp height with square corners, and its 6 dp shadow sets it apart
    // from the content area, which shares the same background color.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(139.dp),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = colorScheme.background
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 6.dp
        )
    ) {

    }
}

// Semi-transparent full-screen overlay with a spinner
@Composable
private fun LoadingBox() {
    // fillMaxSize inside the parent Box spans the whole screen, and the 50% black background dims
    // everything beneath it. The "Loading" test tag lets UI tests find the overlay.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
            .testTag("Loading"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()
    }
}

@Composable
private fun LogoContent(dependencies: UpdateDependencies) {
    Column(
        modifier = Modifier.size(282.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Color.Unspecified turns off Icon's default content-color tint, so both bitmaps draw in
        // their own colors.
        Icon(
            modifier = Modifier.size(108.dp, 95.dp),
            bitmap = ImageBitmap.imageResource(R.drawable.ic_lib_update),
            tint = Color.Unspecified,
            contentDescription = ""
        )
        Icon(
            modifier = Modifier.size(320.dp, 90.dp),
            bitmap = ImageBitmap.imageResource(R.drawable.logo_lib_update),
            tint = Color.Unspecified,
            contentDescription = ""
        )
    }
}
