/*
 * Plain MVI fragment typed by SecondaryScreenComponent; adds nothing to MviFragment.
 */
package screen

import com.evtetec.commerce.screen.injection.SecondaryScreenComponent
import com.evtetec.mvi.MviFragment

class ScreenFragment : MviFragment<SecondaryScreenComponent>()
