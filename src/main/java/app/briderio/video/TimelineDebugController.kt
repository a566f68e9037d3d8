/*
 * Runs a developer debug panel on the history browser screen. The companion functions take the
 * activity, view model and adapter as arguments and shape their View parameter like click
 * handlers. Toggling the panel also switches the adapter loader's debug mode. updateDebugInfo
 * copies counters and timestamps from the loader, the video handler, the view model and the
 * fragment manager into the panel's text fields. ScrollCountListener refreshes the item count and
 * position fields on every scroll. An instance keeps none of its constructor arguments; it holds
 * only a CompositeDisposable that dispose() clears.
 */
package app.briderio.video

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lornelix.core.data_manager.SessionManager
import com.lornelix.core.ui.history_browser.HistoryBrowserActivity
import app.history.timeline.TimelineAdapter
import com.lornelix.core.ui.history_browser.view.TutorialHistoricalFragment
import com.lornelix.core.ui.history_browser.view.TutorialLiveFragment
import com.lornelix.core.ui.history_browser.viewmodel.HistoryBrowserViewModel
import io.reactivex.disposables.CompositeDisposable

class TimelineDebugController(
    activity: HistoryBrowserActivity,
    viewModel: HistoryBrowserViewModel,
    adapter: TimelineAdapter
) {
    companion object {
        fun toggleDebugPanel(activity: HistoryBrowserActivity, adapter: TimelineAdapter, view: View) {
            // The panel's own visibility is the toggle state, so the loader's debug flag always
            // ends up matching it. A panel that is INVISIBLE rather than GONE counts as hidden and
            // is made visible.
            if (activity.binding.testingController.root.visibility == View.VISIBLE) {
                activity.binding.testingController.root.visibility = View.GONE
                adapter.loader.setDebugEnabled(false)
            } else {
                activity.binding.testingController.root.visibility = View.VISIBLE
                adapter.loader.setDebugEnabled(true)
            }
        }

        fun removeTutorialFragment(activity: HistoryBrowserActivity, view: View) {
            println("Fragments Before: ${activity.supportFragmentManager.fragments.size}")
            // Only the fragment currently in the container view is checked. Anything that is not
            // one of the two tutorial fragments is left alone, and then no transaction is made.
            val navHost = activity.supportFragmentManager.findFragmentById(activity.binding.fragmentContainerView.id)
            val fragment = navHost
                ?.let { f ->
                    f.takeIf { it is TutorialLiveFragment || it is TutorialHistoricalFragment }
                }
            if (fragment != null) {
                // commit() schedules the removal rather than running it at once, so the "After"
                // count printed next can still include the removed fragment.
                activity.supportFragmentManager.beginTransaction().remove(fragment).commit()
            }
            println("Fragments After: ${activity.supportFragmentManager.fragments.size}")
        }

        fun onCycleClick(viewModel: HistoryBrowserViewModel, view: View) {
            viewModel.cycle()
        }

        fun onRefreshClick(viewModel: HistoryBrowserViewModel, view: View) {
            viewModel.refresh()
        }

        fun resetTutorials(activity: HistoryBrowserActivity, view: View) {
            // Sets all three tutorial-shown flags to false, then confirms with a short toast.
            SessionManager.setLiveTutorialShown(false)
            SessionManager.setHistoricalTutorialShown(false)
            SessionManager.setTimelineTutorialShown(false)
            Toast.makeText(activity, "Reset tutorials", Toast.LENGTH_SHORT).show()
        }

        // Refreshes every text field of the debug panel.
        fun updateDebugInfo(
            activity: HistoryBrowserActivity,
            viewModel: HistoryBrowserViewModel,
            adapter: TimelineAdapter,
            l: Long?
        ) {
            // The !! throws NullPointerException when the view model has no camera id yet, so this
            // must only be called once one is set.
            activity.binding.testingController.cameraId.text = "Camera Id: ${viewModel.cameraId!!}"
            activity.binding.testingController.queue.text = "Queue: ${adapter.loader.queue.size}"
            activity.binding.testingController.progress.text = "Progress: ${adapter.loader.inProgress.size}"
            activity.binding.testingController.pre.text = "Pre: ${viewModel.preload}"
            activity.binding.testingController.videoRequested.text = "V Req: ${activity.videoAvailableHandler.requested.size}"
            activity.binding.testingController.videoAvailable.text = "V Ava: ${activity.videoAvailableHandler.available.size}"
            activity.binding.testingController.composite.text = "Composite: ${viewModel.composite.value}"
            // When the LiveData holds no value, the safe call makes this show "Viewports: null"
            // instead of failing.
            activity.binding.testingController.viewports.text =
                "Viewports: ${viewModel.viewports.value?.size}"
            activity.binding.testingController.fragments.text = "Fragments: ${activity.supportFragmentManager.fragments.size}"
            // The pattern gives fourteen date-time digits, a dot and three millisecond digits.
            // previousTime and nextTime are read directly, while currentTime is read through its
            // LiveData value; any of them shows "null" when absent.
            activity.binding.testingController.archiverPrevTimestamp.text = "Prev: ${viewModel.previousTime?.toString("yyyyMMddHHmmss.SSS")}"
            activity.binding.testingController.archiverTimestamp.text = "Curr: ${viewModel.currentTime.value?.toString("yyyyMMddHHmmss.SSS")}"
            activity.binding.testingController.archiverNextTimestamp.text = "Next: ${viewModel.nextTime?.toString("yyyyMMddHHmmss.SSS")}"
        }
    }

    /**
     * After dispose(), RxJava disposes anything added to this composite right away instead of
     * holding it.
     */
    val compositeDisposable = CompositeDisposable()

    fun dispose() {
        compositeDisposable.dispose()
    }

    class ScrollCountListener(
        private val activity: HistoryBrowserActivity,
        private val adapter: TimelineAdapter
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The cast throws ClassCastException for any other layout manager.
            // findFirstVisibleItemPosition returns -1 (NO_POSITION) when no item is visible.
            val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            activity.binding.testingController.itemsCount.text = "Count: ${adapter.itemCount}"
            activity.binding.testingController.position.text = "Position: $position"
        }
    }
}
