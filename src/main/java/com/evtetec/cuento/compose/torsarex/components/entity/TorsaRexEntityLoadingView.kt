/*
 * Draws a shimmer skeleton of five entity cards while content loads. PrinoTiaLoadingView reads the
 * window width class once and uses it for both the vertical padding and the card layout, so
 * compact windows get tighter spacing and the smaller card. Each card is a Row with a square
 * shimmer block followed by a column of shimmer bars.
 */
package com.evtetec.cuento.compose.torsarex.components.entity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.evtetec.cuento.compose.torsarex.components.common.torsaRexShimmerLoadingView as CommonComponentView
import com.evtetec.cuento.compose.torsarex.theme.custom.TorsaRexThemeAccessor
import com.evtetec.cuento.compose.theme.LocalViewportType as LocalWindowSize

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass

@Composable
internal fun PrinoTiaLoadingView() {
	val windowSize = LocalWindowSize.current
	// Only Compact counts here, so Medium and Expanded widths both get 32.dp padding and the
	// regular card.
	val isCompact = windowSize.widthSizeClass == WindowWidthSizeClass.Compact
	val horizontalPadding = 20.dp
	val verticalPadding = if (isCompact) 16.dp else 32.dp
	Column(
		modifier = Modifier
			.fillMaxWidth()
			.background(Color.Transparent, RoundedCornerShape(4.dp))
	) {

		Spacer(
			modifier = Modifier.height(48.dp)
		)

		// Five placeholder cards
		repeat(5) {
			Row(
				modifier = Modifier
					.fillMaxWidth()
					.padding(start = horizontalPadding, top = verticalPadding, end = horizontalPadding)
					.background(
						color = TorsaRexThemeAccessor.colorScheme.shimmerLoading.cardBackground,
						shape = TorsaRexThemeAccessor.style.layoutStyle.shape
					)
			) {
				if (isCompact) {
					// These helpers emit straight into the Row, so the square block and the bar
					// column sit side by side.
					CardCompactContent()
				} else {
					CardRegularContent()
				}
			}
		}

	}
}

@Composable
private fun CardCompactContent() {
	CommonComponentView(modifier = Modifier.size(127.dp))
	Column(
		modifier = Modifier
			.padding(start = 25.dp, top = 19.dp, end = 19.dp)
	) {

		// The bar widths shrink from 162 to 135 to 77 dp so they read as ragged lines of text.
		CommonComponentView(modifier = Modifier
			.width(162.dp)
			.height(17.dp))
		Spacer(Modifier.height(11.dp))
		CommonComponentView(modifier = Modifier
			.width(135.dp)
			.height(17.dp))
		Spacer(Modifier.height(11.dp))
		CommonComponentView(modifier = Modifier
			.width(77.dp)
			.height(17.dp))
	}

}

@Composable
private fun CardRegularContent() {
	CommonComponentView(modifier = Modifier.size(178.dp))
	Column(
		modifier = Modifier
			.padding(start = 30.dp, top = 56.dp, end = 84.dp)
	) {

		CommonComponentView(modifier = Modifier
			.fillMaxWidth()
			.height(28.dp))
		Spacer(Modifier.height(12.dp))
		CommonComponentView(modifier = Modifier
			.width(180.dp)
			.height(28.dp))
	}
}
