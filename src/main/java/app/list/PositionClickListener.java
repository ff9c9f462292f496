package app.list;

import android.view.View;

import androidx.recyclerview.widget.AsyncListDiffer;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A row click of a list: the row's item at the clicked position goes to the list's callback. In a
 * MultiTypeAdapter the callback is its onClick (for the differ-backed info list, type 10, its
 * data) and the item comes from its data or its differ; kind 10 is an OptionAdapter's verification
 * method row, whose callback is its items function.
 */
public class PositionClickListener implements View.OnClickListener {
    public final Object adapter;
    public final int position;
    public final int kind;

    public PositionClickListener(Object adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Object callback;
        Object item;
        if (this.adapter instanceof OptionAdapter) {
            OptionAdapter optionAdapter = (OptionAdapter) this.adapter;
            callback = optionAdapter.items;
            item = ((List) optionAdapter.listener).get(this.position);
        } else {
            MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) this.adapter;
            if (multiTypeAdapter.source instanceof AsyncListDiffer) {
                callback = multiTypeAdapter.data;
                item = ((AsyncListDiffer) multiTypeAdapter.source).getCurrentList().get(this.position);
            } else {
                callback = multiTypeAdapter.source;
                Object rows = multiTypeAdapter.data;
                item = rows instanceof Object[] ? ((Object[]) rows)[this.position] : ((List) rows).get(this.position);
            }
        }
        if (callback instanceof Function1) {
            ((Function1) callback).invoke(item);
        }
    }
}
