package com.lornelix.core.ui.history_browser

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.lang.reflect.ParameterizedType

/**
 * Base of the history browser's activities: inflates the view binding [VB] named as the type
 * argument (through its static `inflate(LayoutInflater)`), sets it as the content view and
 * offers [launch] for coroutines bound to the activity's lifecycle.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
    }

    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(inflater: LayoutInflater): VB {
        var type: Class<*>? = javaClass
        while (type != null && type.genericSuperclass !is ParameterizedType) type = type.superclass
        val bindingClass = (type!!.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        return bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB
    }

    /** Starts [block] in the activity's lifecycle scope; it is cancelled when the activity is destroyed. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch(block = block)
}
