/*
 * Finds every generated binding class by listing the compiled class files in the build output,
 * then calls each class's static inflate through reflection and checks the type of its root.
 * Failures are collected rather than thrown, so one run reports every broken layout at once.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.lornelix.mobotix.android.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException

/** Inflates every view binding through its own inflate(): a layout missing a bound id or holding a view of another type fails. */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        // An activity's context: activity layouts hold <fragment> nav hosts, which need a FragmentActivity.
        val context = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }
        // One inflater serves all bindings, so every layout is inflated under the same AppTheme.
        val inflater = LayoutInflater.from(context)
        // The relative path needs the test to run from the module directory; if the directory is
        // missing, list() gives null and the !! fails the test.
        val names = File("target/classes/app/ui/binding").list()!!.filter { it.endsWith("Binding.class") || it.endsWith("Binding2.class") }
        val failures = names.mapNotNull { file ->
            val type = Class.forName("app.ui.binding." + file.removeSuffix(".class"))
            // A binding with no three-parameter inflate offers only (LayoutInflater, ViewGroup),
            // which takes the parent; all others get attachToParent false, so the FrameLayout
            // stays empty.
            val attached = type.methods.none { it.name == "inflate" && it.parameterCount == 3 }
            // Only InvocationTargetException, an error thrown inside inflate, is collected; a
            // reflection error such as a missing method ends the test at once.
            try {
                val binding = (if (attached) type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, FrameLayout(context))
                else type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, inflater, FrameLayout(context), false)) as ViewBinding
                // For example, a binding whose getRoot declares LinearLayout fails here if its
                // layout's root has become another view type.
                assertTrue(type.getMethod("getRoot").returnType.isInstance(binding.root))
                null
            } catch (e: InvocationTargetException) {
                "${type.simpleName}: ${e.targetException}"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
        // Guards against the listing finding too few classes, which would let the test pass with
        // little checked.
        assertTrue(names.size >= 183)
    }
}
