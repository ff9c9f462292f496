package app.transfer

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A MutableLiveData that also answers to the short names the transfer and deposit screens call:
 * d() = value, e(owner, observer) = observe, f(observer) = observeForever, k(v) = setValue,
 * l(v) = postValue. Made without a value, it tells its observers nothing until one is set.
 */
open class LiveState<T> : MutableLiveData<T> {
    constructor(initial: T) : super(initial)
    constructor() : super()

    fun d(): T? = value
    fun e(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)
    fun f(observer: Observer<in T>) = observeForever(observer)
    fun k(v: T) = setValue(v)
    fun l(v: T) = postValue(v)
}
