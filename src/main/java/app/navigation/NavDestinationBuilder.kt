package app.navigation

import android.os.Bundle

@NavigationDsl
class NavDestinationBuilder {
  private var destinationId: Int = 0
  private val arguments: MutableMap<String, Any?> = mutableMapOf()
  private var navOptions : NavOptions? = null

  fun setDestinationId(destinationId: Int) {
    this.destinationId = destinationId
  }

  /**
   * Callers add arguments by changing this live map.
   */
  fun getArguments(): MutableMap<String, Any?> {
    return arguments
  }

  fun getDestinationId(): Int {
    return destinationId
  }

  fun configureOptions(optionsBuilder: NavOptionsBuilder.() -> Unit) {
    navOptions = NavOptionsBuilder().apply(optionsBuilder).build()
  }

  fun build(): NavDirection {
    // An empty map yields a null bundle, not an empty one; each entry is passed on as a key/value
    // pair.
    val bundle: Bundle? = if (arguments.isEmpty()) null else f.m.n.d.a(* arguments.toList().toTypedArray())
    return NavDirection(
      destinationId,
      navOptions,
      bundle
    )
  }
}
