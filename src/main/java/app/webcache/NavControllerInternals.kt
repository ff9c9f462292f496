/*
 * Exposes private navigation state as Kotlin extension properties. Each NavController property
 * reads the controller's private impl field by reflection, then reads or writes the matching
 * member of that NavControllerImpl. graphId reads and writes NavHostFragment's private int field.
 * The suppression at the top lets the file name declarations that Kotlin would otherwise reject as
 * not visible.
 */
@file:Suppress("INVISIBLE_REFERENCE")

/*
 * The navigation internals that the decompiled NavHostFragment lazy in DeferredProvider (kind 7)
 * reads and writes. Since navigation 2.9 the controller keeps them on its NavControllerImpl, so they
 * are handed on to it; the controller's impl and the host's graph id are private and are reached by
 * reflection.
 */
package app.webcache

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.NavController
import androidx.navigation.NavControllerViewModel
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.internal.NavContext
import androidx.navigation.internal.NavControllerImpl

/**
 * The field is looked up again on each access. If no field named impl exists, getDeclaredField
 * throws NoSuchFieldException.
 */
private val NavController.impl: NavControllerImpl
    get() = NavController::class.java.getDeclaredField("impl").apply { isAccessible = true }.get(this) as NavControllerImpl

/**
 * Because of !!, assigning null throws a NullPointerException rather than clearing the owner, even
 * though the property type allows null.
 */
internal var NavController.lifecycleOwner: LifecycleOwner?
    get() = impl.lifecycleOwner
    set(value) { impl.setLifecycleOwner(value!!) }

internal val NavController.lifecycleObserver: LifecycleObserver get() = impl.lifecycleObserver

internal var NavController.viewModel: NavControllerViewModel?
    get() = impl.viewModel
    set(value) { impl.viewModel = value }

internal val NavController.backQueue: ArrayDeque<NavBackStackEntry> get() = impl.backQueue

internal var NavController.navigatorStateToRestore: Bundle?
    get() = impl.navigatorStateToRestore
    set(value) { impl.navigatorStateToRestore = value }

/**
 * Reading copies each Bundle that impl holds into a new Parcelable array of the same size. Writing
 * casts each element back to Bundle, so any non-Bundle entry throws ClassCastException. Null stays
 * null both ways.
 */
internal var NavController.backStackToRestore: Array<Parcelable>?
    get() = impl.backStackToRestore?.let { states -> Array<Parcelable>(states.size) { states[it] } }
    set(value) { impl.backStackToRestore = value?.let { states -> Array(states.size) { states[it] as Bundle } } }

internal val NavController.backStackStates: MutableMap<String, ArrayDeque<NavBackStackEntryState>> get() = impl.backStackStates

internal val NavController.backStackMap: MutableMap<Int, String?> get() = impl.backStackMap

internal val NavContext.applicationContext: Context? get() = context?.applicationContext

/**
 * Resolved once, when the file's properties are first initialised, so each graphId access only
 * reads or sets the int.
 */
private val graphIdField = NavHostFragment::class.java.getDeclaredField("graphId").apply { isAccessible = true }

internal var NavHostFragment.graphId: Int
    get() = graphIdField.getInt(this)
    set(value) { graphIdField.setInt(this, value) }
