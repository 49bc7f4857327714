/*
 * Bundles a DataSourceInfo with a ControlConfiguration as one value with data-class equality.
 */
package app.player3

import com.evtetec.dtci.media.player.model.ControlConfiguration
import data.source.DataSourceInfo

data class PlayerConfigurationInfo(val dataSourceInfo: DataSourceInfo, val controlConfiguration: ControlConfiguration)
