/*
 * Optional combiner settings. The defaults are border scaling, no move or transformation mode,
 * grayscale off and compression quality 80. Null move and mode values are left out of generated
 * queries.
 */
package combiner

import com.evtetec.ui.widgets.combiner.CombinerScaleType
import com.evtetec.ui.widgets.combiner.CombinerTransformationMode

data class OptionalCombinerParameters(
        val scaleType: CombinerScaleType = CombinerScaleType.BORDER,
        val moveX: Int? = null,
        val moveY: Int? = null,
        val grayScale: Boolean = false,
        val transformationMode: CombinerTransformationMode? = null, //null to remove from params list
        val compressQuality: Int = 80,
        val backgroundColor: CombinerBackgroundColor? = null
)
