/*
 * Gathers a destination id, arguments and options, then build turns the current state into a
 * NavAction.
 */
package app.navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavAction
import androidx.navigation.NavDestinationDsl
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions

@NavDestinationDsl
class NavDestinationBuilder {
  private var destinationId: Int = 0
  private val arguments: MutableMap<String, Any?> = mutableMapOf()
  private var navOptions : NavOptions? = null

  fun setDestinationId(destinationId: Int) {
    this.destinationId = destinationId
  }

  /**
   * Returns the live map, so callers add arguments by changing it before build.
   */
  fun getArguments(): MutableMap<String, Any?> {
    return arguments
  }

  fun getDestinationId(): Int {
    return destinationId
  }

  fun configureOptions(optionsBuilder: NavOptionsBuilder.() -> Unit) {
    navOptions = navOptions(optionsBuilder)
  }

  fun build(): NavAction {
    // An empty map gives a null bundle; otherwise each entry becomes a bundle key, e.g. "id" to 5
    // gives id = 5.
    val bundle: Bundle? = if (arguments.isEmpty()) null else bundleOf(* arguments.toList().toTypedArray())
    return NavAction(
      destinationId,
      navOptions,
      bundle
    )
  }
}
