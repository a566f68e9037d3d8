package com.lornelix.core.ui.user.helpers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * A LiveData of [block] over the latest values of this and [other], recomputed whenever either
 * changes (a source that has not emitted yet gives null).
 */
fun <A, B, C> LiveData<A>.combine(other: LiveData<B>, block: (A?, B?) -> C): LiveData<C> {
    val result = MediatorLiveData<C>()
    result.addSource(this) { result.value = block(it, other.value) }
    result.addSource(other) { result.value = block(this.value, it) }
    return result
}

/** The same as [combine], written as a function of both sources. */
fun <A, B, C> output(first: LiveData<A>, second: LiveData<B>, block: (A?, B?) -> C): LiveData<C> =
    first.combine(second, block)
