/*
 * Shows either saved downloads or download requests, picked by the Type argument from newInstance,
 * and handles the actions on each row. onViewCreated builds the adapter, then observes the view
 * model's status. Each status change toggles the spinner, loads the matching list into the
 * adapter, swaps in the empty state when the list is empty, and toasts any message. Saving goes
 * through checkStoragePermission: on API 23 to 28 the download waits in downloadRequested until
 * onRequestPermissionsResult; otherwise it is saved at once under the app's external Downloads
 * folder.
 */
package com.lornelix.core.ui.downloads.view

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.lornelix.core.component.EenDownloadRow
import com.lornelix.core.component.EenEmptyState
import com.lornelix.core.data_manager.SessionManager
import app.ui.binding.DownloadsFragmentBinding
import com.lornelix.core.model.download.Download
import app.download.list.DownloadAdapter
import com.lornelix.core.ui.downloads.viewmodel.DownloadsViewModel
import app.util2.ServiceLocator
import app.navigation.event.HistoryBrowserNavigationEvent
import app.navigation.event.LayoutsTagsNavigationEvent
import app.navigation2.NavigatorKt
import com.lornelix.mobotix.android.R

class DownloadsFragment : Fragment() {

    private val viewModel: DownloadsViewModel by viewModels()

    private lateinit var binding: DownloadsFragmentBinding
    private lateinit var downloadAdapter: DownloadAdapter
    /**
     * The download waiting for the storage permission answer. It is set only on API 23 to 28 and
     * never cleared, so a later grant saves whichever download was stored last.
     */
    private var downloadRequested: Download? = null

    enum class Type {
        Downloads, Requests
    }

    companion object {
        const val ARG_DOWNLOADS_TYPE = "downloads_type"
        const val PERMISSION_REQUEST_CODE = 100

        /**
         * The enum goes into the arguments Bundle and is read back in onViewCreated. Without it,
         * onViewCreated returns early, so the adapter is never built and nothing is observed.
         */
        fun newInstance(downloadsType: Type): DownloadsFragment {
            return DownloadsFragment().apply {
                arguments = bundleOf(ARG_DOWNLOADS_TYPE to downloadsType)
            }
        }
    }

    private inner class DownloadRowListener : EenDownloadRow.OnItemClickListener {

        override fun onDownloadClicked(download: Download) {
            // A true value leads to the permission check and the save, and false shows a toast. A
            // null value, meaning nothing has been published yet, ignores the click without any
            // feedback.
            viewModel.canSaveVideo().value?.let { hasStoragePermission ->
                if (hasStoragePermission) {
                    checkStoragePermission(download)
                } else {
                    context?.let {
                        Toast.makeText(
                            it,
                            getString(R.string.UserDoesNotHavePermissionToSaveVideo),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }

        override fun onRequestClicked(download: Download) {
            viewModel.requestDownload(download)
        }

        override fun onCancelClicked(download: Download) {
            val context = this@DownloadsFragment.context ?: return
            Toast.makeText(context, getString(R.string.DownloadCancelled), Toast.LENGTH_SHORT).show()
            // The row's progress is reset before the cancel call, so it clears even when
            // downloadId is null and no cancel reaches the view model. The id is narrowed to Int
            // for cancelDownload.
            downloadAdapter.resetProgress(download.key)
            download.downloadId?.let { downloadId ->
                viewModel.cancelDownload(downloadId.toInt())
            }
        }

        override fun onDetailsClicked(download: Download) {
            // replace with addToBackStack means Back pops the details screen and returns to this
            // list.
            parentFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainerView, DownloadDetailsFragment.newInstance(download))
                .addToBackStack(null)
                .commit()
        }

        override fun onPlayClicked(download: Download) {
            val camera = download.details.cameraId
            val value = viewModel.formatTimestamp(download.details.startTimestamp)
            // If either LiveData has no value yet, the tap does nothing. The camera id and
            // formatted start time are the only per-download values passed; the other positional
            // arguments are fixed as 0 and nulls.
            val showTimeline = viewModel.showTimeline().value ?: return
            val fullscreen = viewModel.isFullscreen().value ?: return

            NavigatorKt.navigateFrom(
                HistoryBrowserNavigationEvent.Enter(
                    camera, 0, null, null, null,
                    value,
                    showTimeline,
                    fullscreen
                ), activity
            )
        }
    }

    private fun initRecyclerView() {
        downloadAdapter = DownloadAdapter(DownloadRowListener())
        // Turning off change animations stops rows from cross-fading every time an item changes,
        // such as on repeated progress updates.
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@DownloadsFragment.context)
            adapter = downloadAdapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
    }

    /**
     * The folder path and file name are joined with a slash, so for a file named clip.mp4 the
     * result is the app's external Downloads directory followed by /clip.mp4.
     */
    private fun getDownloadPath(download: Download) =
        StringBuilder().run {
            append(context?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS))
            append("/${download.filename}")
            toString()
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DownloadsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters. The adapter must exist before observeStatus, because the observer
        // writes into it, and before setup, which receives it.
        val downloadType = arguments?.get(ARG_DOWNLOADS_TYPE) as? Type ?: return
        // Initialize the RecyclerView
        initRecyclerView()
        // Observe the status
        observeStatus(downloadType)
        // With no context this returns, so progress updates, permission loading and fetching are
        // all skipped.
        viewModel.setup(downloadAdapter, context ?: return)
        viewModel.startProgressUpdates()
        if (!viewModel.hasPermissions()) {
            viewModel.loadPermissions(context ?: return)
        }
        // Downloads are fetched only while the status reports loading. A view model that survives
        // recreation with data already loaded is therefore not refetched.
        if (viewModel.status().value?.isLoading() == true) {
            viewModel.fetchDownloads()
        }
    }

    private fun observeStatus(type: Type) {
        viewModel.status().observe(viewLifecycleOwner) { status ->
            onStatusChanged(type, status)
        }
    }

    private fun onStatusChanged(type: Type, status: DownloadsViewModel.Status) {
        // Show / Hide loading indicator
        binding.progressBar.visibility = if (status.isLoading()) View.VISIBLE else View.GONE
        updateDownloadAdapter(type, status)

        status.message()?.let { message ->
            context?.let {
                Toast.makeText(it, getToastMessage(message), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The published count always comes from status.items(), whatever the type, while the list
     * shown comes from downloads() or requests(). A null list leaves the adapter and empty screen
     * unchanged.
     */
    private fun updateDownloadAdapter(type: Type, status: DownloadsViewModel.Status) {
        // Publish the item count of the status
        ServiceLocator.determinant.count.dispatch(status.items().size)

        when (type) {
            Type.Downloads -> {
                val downloads = viewModel.downloads() ?: return
                downloadAdapter.setDownloads(downloads)
                updateEmptyScreen(downloads.size)
            }

            Type.Requests -> {
                val requests = viewModel.requests() ?: return
                downloadAdapter.setDownloads(requests)
                // Only the Requests type passes noRequests = true, which sets up the empty view
                // with the NO_REQUESTS reason, a non-centered body and the button.
                updateEmptyScreen(requests.size, true)
            }
        }
    }

    /**
     * The when has no else branch, so it must cover every Message value. Adding a message means
     * adding its string here.
     */
    private fun getToastMessage(message: DownloadsViewModel.Status.Message) =
        when (message) {
            DownloadsViewModel.Status.Message.InternalError -> R.string.InternalError
            DownloadsViewModel.Status.Message.DownloadStarted -> R.string.DownloadStarted
            DownloadsViewModel.Status.Message.DownloadRequestedAgain -> R.string.DownloadRequestedAgain
            DownloadsViewModel.Status.Message.DownloadCompletedInGallery -> R.string.DownloadCompletedInGallery
        }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the first result is checked, since exactly one permission is requested. A different
        // request code also falls into the else branch and shows the toast.
        if (requestCode == PERMISSION_REQUEST_CODE &&
            grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            // Permission granted
            downloadRequested?.let { download ->
                viewModel.saveDownload(download, getDownloadPath(download), downloadAdapter)
            }
        } else {
            // No permission granted
            context?.let {
                Toast.makeText(it, R.string.NoPermissionsGranted, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun updateEmptyScreen(count: Int, noRequests: Boolean = false) {
        // The two visibilities always mirror each other: a count of 0 shows the empty view and
        // hides the list, and a count of 3 does the reverse.
        binding.noDownloadsView.visibility = if (count == 0) View.VISIBLE else View.GONE
        if (noRequests) {
            binding.noDownloadsView.setReason(EenEmptyState.Reason.NO_REQUESTS)
            binding.noDownloadsView.isBodyCentered = false
            binding.noDownloadsView.setButtonClickListener(::onNoRequestsButtonClicked)
        }
        binding.recyclerView.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    private fun onNoRequestsButtonClicked(v: View) {
        // Nothing happens without a current user and an active account id. Otherwise the activity
        // is finished first, then navigation starts with that account id and fixed arguments.
        SessionManager.currentUser?.activeAccountId?.let {
            requireActivity().finish()
            NavigatorKt.navigateFrom(
                LayoutsTagsNavigationEvent.Enter(
                    it,
                    "layouts",
                    "8.1.4", null
                ), activity
            )
        }
    }

    private fun checkStoragePermission(download: Download) {
        // Before API 23, storage permission is granted at install time, and from API 29 the
        // app-specific folder needs no permission, so in both cases the save runs immediately.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
        ) {
            // Request the permission
            downloadRequested = download
            // Calling the fragment's own requestPermissions sends the answer back to this
            // fragment's onRequestPermissionsResult with code 100.
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                PERMISSION_REQUEST_CODE
            )
        } else {
            // No check needed, it's granted already or not required
            viewModel.saveDownload(download, getDownloadPath(download), downloadAdapter)
        }
    }
}
