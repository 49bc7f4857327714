package theme.style

import androidx.compose.ui.graphics.Color

/** A colour that fills an area, such as a background or an indicator. */
typealias FillColor = Color

/** A colour that text is drawn in. */
typealias TextColor = Color
