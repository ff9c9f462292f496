package app.recycler

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

/*
 * The RecyclerView types under the names the list adapters use for them. They are the library's
 * own types; the adapters hold rows of any kind, so the differ is typed for Any.
 */

typealias RecyclerAdapterBase = RecyclerView.Adapter<RecyclerView.ViewHolder>

typealias RecyclerItemHolder = RecyclerView.ViewHolder

typealias ListDiffer = AsyncListDiffer<Any>
