package com.lornelix.core.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * A dialog that fills the screen, its content a view binding inflated by the given function. The
 * binding is available from onCreateView until onDestroyView.
 */
abstract class FullscreenDialogFragment<T : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> T
) : DialogFragment() {

    private var _binding: T? = null

    val binding: T
        get() = _binding ?: throw IllegalStateException("The binding is used outside the view's lifetime")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = inflate(inflater, container, false)
        _binding = created
        return created.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** Leaves the dialog. */
    open fun navigateBack() {
        dismiss()
    }
}
