package com.lornelix.core.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import app.util2.EmptyState
import com.lornelix.core.component.EenProgressView
import com.lornelix.mobotix.android.R
import androidx.viewbinding.ViewBinding

/**
 * A fragment whose view is the root of a view binding made by [inflate]. The binding is there
 * between onCreateView and onDestroyView.
 */
abstract class BindingFragment<B : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> B
) : Fragment() {

    private var _binding: B? = null

    val binding: B
        get() = _binding ?: throw IllegalStateException("The binding is used outside the view's lifetime")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Follows a request's [state]: [progress] shows while it runs; on success [onSuccess] runs and
     * the screen goes back; on failure its message (or the generic error) is shown.
     */
    fun observeRequest(state: LiveData<EmptyState<Any>>, progress: EenProgressView, onSuccess: () -> Unit = {}) {
        state.observe(viewLifecycleOwner) {
            if (it is EmptyState.Loading) return@observe progress.show()
            progress.hide()
            when (it) {
                is EmptyState.Success -> {
                    onSuccess()
                    findNavController().navigateUp()
                }
                is EmptyState.Error<*> -> Toast.makeText(context, (it.error as? Throwable)?.message
                    ?: getString(R.string.InternalError), Toast.LENGTH_SHORT).show()
                else -> {}
            }
        }
    }

    /** Hides the soft keyboard from the fragment's view. */
    fun hideKeyboard() {
        val view = view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
