/*
 * Edits a single camera viewport: it takes a CompositeItem from navigation arguments, keeps a
 * working Composite in the fragment, and writes it back when the toolbar save or the delete
 * confirmation runs. Name edits go straight into the working composite, while tags, notes and
 * viewport type open other setting items through viewModel.resetItem, which receive the same
 * composite. Saving builds an id-keyed viewport map, posts it as a CameraUpdated event and pops
 * the back stack. Each snapshot from the view model is rendered onto the texture view and then
 * gets fresh touch handling, which pans and pinch-zooms only while the VPTZ toggle is on.
 */
package com.lornelix.core.ui.camera_settings.view.viewports

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lornelix.core.component.EenAlertDialog
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.component.text_field.EenTextField
import app.ui.binding.FragmentCameraViewportEditBinding
import com.lornelix.core.model.camera.briderio.Composite
import com.lornelix.core.model.camera.request.CameraSettingValue.Notes
import com.lornelix.core.model.camera.request.CameraSettingValue.Tags
import com.lornelix.core.model.camera.request.CameraSettingValue.ViewportType
import com.lornelix.core.model.camera.request.CameraSettingValue.Viewports
import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItem.CompositeItem
import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItem.ExtendedTextItem
import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItem.OptionEntry
import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItem.OptionsItem
import app.camerasettings.dispatcher.UserActionDispatcher
import app.camerasettings.dispatcher.UserActionEvent
import com.lornelix.core.ui.camera_settings.view.base.BaseCameraSettingsFragment
import app.util2.BriderioRenderer
import com.lornelix.core.util.UtilBriderioViewport
import com.lornelix.mobotix.android.R
import kotlin.random.Random

class CameraViewportEditFragment : BaseCameraSettingsFragment() {
    private val args: CameraViewportEditFragmentArgs by navArgs()
    private var _binding: FragmentCameraViewportEditBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    val binding: FragmentCameraViewportEditBinding
        get() = _binding!!
    private lateinit var settingItem: CompositeItem
    /**
     * Working composite; null until the first onViewCreated and kept on the fragment, so a
     * recreated view shows earlier edits instead of reloading them from args.
     */
    private var composite: Composite? = null
    private var isNew = false
    /**
     * Set only by the delete confirmation, just before it calls onSaveClick, so that save drops
     * the current viewport.
     */
    private var delete = false
    /**
     * Gates texture view gestures; toggled by vptzImageView and shown as a green or white tint.
     */
    private var vptzEnabled = false

    @SuppressLint("ClickableViewAccessibility")
    private fun configBriderioViewport() {
        binding.apply {
            val utilBriderio = UtilBriderioViewport(textureView)
            val scaleDetector = ScaleGestureDetector(
                requireActivity(),
                BriderioScaleListener(utilBriderio),
            )

            textureView.setOnTouchListener { _, event ->
                if (!vptzEnabled) {
                    return@setOnTouchListener true
                }
                // Keeps the enclosing scroll view still while a gesture drives the viewport;
                // ACTION_MOVE leaves it disabled.
                scrollView.setScrollingEnabled(false)

                // The detector must see every event, moves included, to track a pinch and reach
                // BriderioScaleListener.onScale.
                scaleDetector.onTouchEvent(event)

                val x = event.x
                val y = event.y

                // Id of the pointer that triggered this action, found through actionIndex, not
                // necessarily the first pointer.
                val pointerId = event.getPointerId(event.actionIndex)

                // During a pinch only the scale listener acts; handleTouch gets events only
                // outside a scale gesture.
                if (!scaleDetector.isInProgress) {
                    utilBriderio.handleTouch(x, y, pointerId)
                }
                // Any pointer going down or up resets the helper's touch state and lets the scroll
                // view scroll again.
                if (event.actionMasked == MotionEvent.ACTION_DOWN ||
                    event.actionMasked == MotionEvent.ACTION_UP ||
                    event.actionMasked == MotionEvent.ACTION_POINTER_DOWN ||
                    event.actionMasked == MotionEvent.ACTION_POINTER_UP
                ) {
                    utilBriderio.resetTouch()
                    scrollView.setScrollingEnabled(true)
                }
                // Consumes every event on the texture view.
                true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentCameraViewportEditBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    private fun refreshView() {
        val b = binding
        // Nothing to show until onViewCreated has set the working composite.
        val composite = composite ?: return
        b.apply {
            nameTextField.setValue(composite.decodedName)
            notesRow.setValue(composite.decodedNotes)
            tagsRow.setValue(composite.decodedTags.joinToString())
            // Pane count picks the label: 1, 2 and 4 match the options offered by viewportRow;
            // null panes or any other count show an empty value.
            val viewportType = when (composite.panes?.size) {
                1 -> getString(R.string.Single)
                2 -> getString(R.string.DoublePanorama)
                4 -> getString(R.string.Quad)
                else -> ""
            }
            viewportRow.setValue(viewportType)
        }
    }

    private val toolbarListener = object : EenToolbar.Listener {
        override fun onSaveClick() {
            binding.scrollView.visibility = View.INVISIBLE
            if (isNew) {
                // Appended before the map is built, so the new viewport is part of the update.
                settingItem.composites.add(composite!!)
            }
            // When deleting, each composite whose id equals the edited one is filtered out;
            // associateBy keys the rest by id, keeping the last entry for a duplicate id, and any
            // null id throws.
            val newViewports = settingItem.composites.filter {
                if (delete) {
                    it.id!! != settingItem.composite.id
                } else {
                    true
                }
            }.associateBy { it.id!! }.toMutableMap()
            // settingItem.composite receives these four fields from the working composite only
            // here; for a composite given a new id both references are the same object.
            settingItem.composite.name = composite!!.name
            settingItem.composite.notes = composite!!.notes
            settingItem.composite.tags = composite!!.tags
            settingItem.composite.panes = composite!!.panes
            // Posts the whole id-keyed map, not just the edited viewport.
            UserActionDispatcher.INSTANCE.postUserAction(
                UserActionEvent.CameraUpdated(
                    Viewports(newViewports),
                    true,
                ),
            )
            // Back to the viewports list, which shows the camera as reloaded after the update.
            findNavController().popBackStack()
        }

        override fun onBackClick() {
            activity?.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            super.onViewCreated(view, savedInstanceState)
            rootView = root

            // The cast throws if navigation passes any other kind of setting item.
            settingItem = args.settingItem as CompositeItem
            isNew = args.isNew
            // Delete is offered only for existing viewports.
            deleteButton.visibility = if (!isNew) View.VISIBLE else View.GONE
            if (composite == null) {
                if (settingItem.composite.id == null) {
                    // A viewport without id is new: give it the camera id plus a random hex suffix
                    composite = settingItem.composite.apply {
                        // nextInt excludes the upper bound, so the value lies in 1000000..9999998
                        // and the hex suffix has five or six digits; 1000000 gives "f4240", so the
                        // id becomes cameraId-f4240.
                        val id = Random.nextInt(1000000, 9999999)
                        this.id = "${settingItem.cameraId}-${Integer.toHexString(id)}"
                        // apply changes settingItem.composite itself and returns it, so the
                        // working composite and the item's composite are one object.
                        encodedName = getString(R.string.NewViewport)
                    }
                } else {
                    // For an existing viewport the working composite comes from Composite.clone;
                    // its fields are copied back to settingItem.composite on save.
                    composite = Composite.clone(settingItem.composite)
                }
            }
            toolbar.setListener(toolbarListener)

            if (isNew) {
                toolbar.setHeaderText(getString(R.string.NewViewport))
            } else {
                toolbar.setHeaderText(settingItem.title)
            }

            nameTextField.setListener(
                object : EenTextField.Listener {
                    override fun onTextChanged(text: String) {
                        composite?.apply {
                            // Each keystroke updates the working composite directly, without any
                            // check on the text.
                            encodedName = text
                        }
                    }
                },
            )

            tagsRow.setOnClickListener {
                // Tags, notes and viewport type are edited through items handed to
                // viewModel.resetItem, each holding a reference to the working composite.
                viewModel.resetItem(
                    ExtendedTextItem(
                        getString(R.string.Tags),
                        Tags(composite!!.decodedTags),
                        hasMaxCharacters = true,
                        extended = true,
                        composite = composite,
                    ),
                )
            }

            notesRow.setOnClickListener {
                viewModel.resetItem(
                    ExtendedTextItem(
                        getString(R.string.Notes),
                        Notes(composite!!.decodedNotes),
                        immutableInEditMode = false,
                        extended = true,
                        composite = composite,
                    ),
                )
            }

            // Option values are pane counts as strings, matching refreshView; the active value
            // reads panes, so a null panes list makes this click throw.
            viewportRow.setOnClickListener {
                viewModel.resetItem(
                    OptionsItem(
                        getString(R.string.ViewportType),
                        arrayOf(
                            OptionEntry(
                                "1",
                                getString(R.string.Single),
                            ),
                            OptionEntry(
                                "2",
                                getString(R.string.DoublePanorama),
                            ),
                            OptionEntry(
                                "4",
                                getString(R.string.Quad),
                            ),
                        ),
                        active = ViewportType(composite!!.panes!!.size.toString()),
                        composite = composite,
                        fromViewport = true,
                    ),
                )
            }

            deleteButton.setOnClickListener {
                // Button roles are swapped: positive is labelled No and has no action attached,
                // while negative Yes sets delete and runs the save path, removing this viewport
                // and leaving the screen.
                EenAlertDialog.Builder(it.context)
                    .title(R.string.DeleteViewport)
                    .body(R.string.DeleteViewportConfirmation)
                    .positiveButton(R.string.No)
                    .negativeButton(R.string.Yes) { ->
                        delete = true
                        toolbarListener.onSaveClick()
                    }.show()
            }

            vptzImageView.setOnClickListener {
                vptzEnabled = !vptzEnabled
                refreshVptzView(it)
            }

            // Fills the fields and the VPTZ tint before any snapshot arrives.
            refreshView()
            refreshVptzView(view)

            // Each snapshot redraws the composite onto textureView and then reattaches touch
            // handling; a missing composite or image skips both.
            viewModel.snapshot.observe(viewLifecycleOwner) { snapshot ->
                BriderioRenderer.render(
                    requireActivity(),
                    settingItem.cameraId,
                    settingItem.bridgeId,
                    composite ?: return@observe,
                    snapshot?.image ?: return@observe,
                    textureView,
                )
                configBriderioViewport()
            }
        }
    }

    private fun refreshVptzView(view: View) {
        // Green while gestures on the texture view are active, white while they are ignored.
        binding.vptzImageView.setColorFilter(
            ContextCompat.getColor(
                view.context,
                if (vptzEnabled) R.color.green else R.color.white,
            ),
        )
    }

    companion object {
        const val TAG = "CameraViewportEditFragment"
    }
}
