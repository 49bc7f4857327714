package prism

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import com.evtetec.cuento.compose.theme.PrismTypography

/**
 * The typography used when no theme supplies its own: the Material 3 type scale, role for role.
 */
class DefaultPrismTypography : PrismTypography {
    private val typography = Typography()

    override val displayLarge: TextStyle = typography.displayLarge
    override val displayMedium: TextStyle = typography.displayMedium
    override val displaySmall: TextStyle = typography.displaySmall
    override val headlineLarge: TextStyle = typography.headlineLarge
    override val headlineMedium: TextStyle = typography.headlineMedium
    override val headlineSmall: TextStyle = typography.headlineSmall
    override val titleLarge: TextStyle = typography.titleLarge
    override val titleMedium: TextStyle = typography.titleMedium
    override val titleSmall: TextStyle = typography.titleSmall
    override val bodyLarge: TextStyle = typography.bodyLarge
    override val bodyMedium: TextStyle = typography.bodyMedium
    override val bodySmall: TextStyle = typography.bodySmall
    override val labelLarge: TextStyle = typography.labelLarge
}
