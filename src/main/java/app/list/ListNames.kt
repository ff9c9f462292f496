package app.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.ui.callback.HomeViewModel

/*
 * The names the adapter reads the home view model's lists by, and LiveData's observeForever under
 * its short name f.
 */

internal fun <T> LiveData<T>.f(observer: Observer<in T>) = observeForever(observer)

/** The transfer options of the "Pilih Transfer" sheet. */
internal val HomeViewModel.transfers get() = stateLiveData

/** The account menu's groups. */
internal val HomeViewModel.accounts get() = menuItems

/** The information list. */
internal val HomeViewModel.infos get() = dataList
