/*
 * Shows read-only details of one Download passed as a Parcelable argument, built through
 * newInstance. Each detail is a key/value row whose label comes from a string resource and whose
 * value comes from the download. Every read uses safe calls, so a missing argument leaves values
 * empty rather than failing. The expiration row is hidden for expired downloads, and the notes row
 * is hidden for bundles or blank notes. The checksum row copies the checksum to the clipboard, and
 * toolbar back pops the parent fragment manager's back stack.
 */
package com.lornelix.core.ui.downloads.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.lornelix.core.component.EenToolbar
import app.ui.binding.DownloadDetailsBinding
import com.lornelix.core.model.download.Download
import com.lornelix.mobotix.android.R
import java.util.Locale

class DownloadDetailsFragment : Fragment() {

    private lateinit var binding: DownloadDetailsBinding

    companion object {
        const val ARG_DOWNLOAD = "DOWNLOAD"
        const val DATE_FORMAT = "YYYY-MM-dd"
        const val TIME_FORMAT = "HH:mm:ss.SSS"
        const val CHECKSUM_LABEL = "checksum"

        /**
         * Stores the download under ARG_DOWNLOAD, which is the key onViewCreated reads back with
         * getParcelable.
         */
        fun newInstance(download: Download): DownloadDetailsFragment {
            return DownloadDetailsFragment().apply {
                arguments = bundleOf(ARG_DOWNLOAD to download)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DownloadDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null when the fragment was created without newInstance's arguments; the safe calls below
        // all tolerate that.
        val download = arguments?.getParcelable<Download>(ARG_DOWNLOAD)

        val videoDescription = download?.details?.videoDescription ?: ""

        binding.toolbar.setHeaderText(videoDescription)

        binding.toolbar.setListener(object : EenToolbar.Listener {
            override fun onBackClick() {
                parentFragmentManager.popBackStack()
            }
        })

        binding.typeRow.keyTextView.text = getString(R.string.DownloadType)
        binding.typeRow.valueTextView.text = download?.details?.downloadType

        // A null download compares unequal to true and takes the else branch. There `let` skips,
        // so the row stays visible with its layout defaults. With expirationDays = 3 the value
        // reads the ExpiresIn string, then 3, then the Days string in lowercase.
        if (download?.hasExpired() == true) {
            binding.expirationRow.rootView.visibility = View.GONE
        } else {
            download?.let {
                binding.expirationRow.keyTextView.text = getString(R.string.ExpireDate)
                val daysLabel = getString(R.string.Days).lowercase(Locale.getDefault())
                binding.expirationRow.valueTextView.text =
                    "${getString(R.string.ExpiresIn)} ${it.expirationDays} $daysLabel"
            }
        }

        binding.dateRow.keyTextView.text = getString(R.string.Date)
        binding.dateRow.valueTextView.text = download?.startTimestamp?.toString(DATE_FORMAT)

        binding.timeRow.keyTextView.text = getString(R.string.Time)
        binding.timeRow.valueTextView.text = download?.startTimestamp?.toString(TIME_FORMAT)
        binding.sizeRow.keyTextView.text = getString(R.string.Size)
        binding.sizeRow.valueTextView.text = download?.prettySize

        // The checksum row shows an icon instead of a value and copies the checksum on click
        binding.copyRow.keyTextView.text = getString(R.string.MD5)
        binding.copyRow.valueTextView.visibility = View.GONE
        binding.copyRow.copyImageView.visibility = View.VISIBLE

        // The listener captures the download read above, so it copies that download's checksum
        // even after later clicks.
        binding.copyRow.rootView.setOnClickListener {
            copyChecksum(download, it)
        }

        binding.durationRow.keyTextView.text = getString(R.string.Duration)
        binding.durationRow.valueTextView.text = download?.duration

        binding.descriptionRow.keyTextView.text = getString(R.string.Description)
        binding.descriptionRow.valueTextView.text = download?.details?.videoDescription

        // isNullOrBlank also covers a null download or null details, so in those cases the notes
        // row is hidden too. It also hides for a bundle even when the bundle has notes.
        if (download?.isBundle() == true || download?.details?.notes.isNullOrBlank()) {
            binding.notesRow.rootView.visibility = View.GONE
        } else {
            binding.notesRow.keyTextView.text = getString(R.string.Notes)
            binding.notesRow.valueTextView.text = download?.details?.notes
        }
    }

    private fun copyChecksum(download: Download?, view: View) {
        // The clip carries CHECKSUM_LABEL as its description and the download's checksum as its
        // text. A toast then confirms the copy to the user.
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(CHECKSUM_LABEL, download?.details?.checksum)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(
            activity, getString(R.string.ChecksumCopiedToClipboard), Toast.LENGTH_SHORT
        ).show()
    }

}
