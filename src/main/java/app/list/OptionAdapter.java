/*
 * Runs a RecyclerView list in one of two modes, fixed by which constructor is used. In mode 0 it
 * shows a given list of numeric strings as currency rows and passes each clicked value to a
 * FragmentActionLambda. In mode 1 it shows one button per VerifyMethod, labelled with the method
 * name, " ke " and a fixed label; it starts empty until replaceItems fills it. The three
 * Object-typed fields hold different things in each mode, so every method switches on mode before
 * casting them.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;

import app.credentials.provider.AppConfig;
import app.credentials.provider.NumberFormatter;
import app.text.StringUtils;
import app.ui.callback.ActionClickListener;
import app.ui.callback.FragmentActionLambda;
import app.holder.SimpleViewHolder;
import id.lanmerio.whitelabel.modelnetwork.VerifyMethod;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class OptionAdapter extends RecyclerView.Adapter {
    public final int mode;
    /**
     * In mode 0, the Context used to inflate rows; in mode 1, the text appended after " ke " on
     * each button.
     */
    public final Object label;
    /**
     * In mode 0, the list of strings shown; in mode 1, the Function1 given at construction.
     */
    public final Object items;
    /**
     * In mode 0, the FragmentActionLambda that rows report clicks to; in mode 1, the ArrayList of
     * VerifyMethod rows that replaceItems rewrites.
     */
    public final Serializable listener;

    public OptionAdapter(String str, kotlin.jvm.functions.Function1 function1) {
        this.mode = 1;
        this.label = str;
        this.items = function1;
        this.listener = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return ((List) this.items).size();
            default:
                return ((ArrayList) this.listener).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.mode) {
            case 0:
                TextViewHolder textViewHolder = (TextViewHolder) viewHolder;
                String str = (String) ((List) this.items).get(position);
                W5.j_2.f("items", str);
                FragmentActionLambda fragmentActionLambda = (FragmentActionLambda) this.listener;
                W5.j_2.f("listener", fragmentActionLambda);
                // Each string must be a whole number: "50000" is formatted as currency, while
                // non-numeric text throws NumberFormatException during binding.
                String rupiah = NumberFormatter.formatCurrency(Long.parseLong(str), true);
                textViewHolder.valueText.setText(rupiah);
                textViewHolder.itemView.setOnClickListener(new ActionClickListener(fragmentActionLambda, 11, str));
                return;
            default:
                View viewById = ((SimpleViewHolder) viewHolder).itemView.findViewById(2131362886);
                W5.j_2.e("findViewById(...)", viewById);
                MaterialButton holder = (MaterialButton) viewById;
                // A method named "SMS" with the label "email" reads "SMS ke email".
                holder.setText(StringUtils.concat(((VerifyMethod) ((ArrayList) this.listener).get(position)).getName(), " ke ")
                        .concat((String) this.label));
                holder.setOnClickListener(new AdapterClickListener(this, position, 10));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.mode) {
            case 0:
                W5.j_2.f("parent", viewGroup);
                View inflate = LayoutInflater.from((Context) label).inflate(2131558558, viewGroup, false);
                W5.j_2.e("inflate(...)", inflate);
                return new TextViewHolder(inflate);
            default:
                W5.j_2.f("parent", viewGroup);
                View view = W5.i_2.h(viewGroup, 2131558557, viewGroup, false, "inflate(...)");
                return new SimpleViewHolder(view);
        }
    }

    public OptionAdapter(Context context, List res, FragmentActionLambda fragmentActionLambda) {
        this.mode = 0;
        this.label = context;
        this.items = res;
        this.listener = fragmentActionLambda;
    }

    /**
     * Only valid in mode 1, where listener holds the row list; in mode 0 the cast fails. Old rows
     * are removed and announced first, then the new ones are copied in. So 3 old and 2 new rows
     * announce a removal of 0 to 2 and an insertion of 0 to 1. Because the rows are copied, later
     * changes to array do not reach them.
     */
    public void replaceItems(ArrayList array) {
        W5.j_2.f("array", array);
        ArrayList primaryData = (ArrayList) this.listener;
        // An empty list sends no notice at either step.
        if (!primaryData.isEmpty()) {
            int itemCount = primaryData.size();
            primaryData.clear();
            notifyItemRangeRemoved(0, itemCount);
        }
        if (!array.isEmpty()) {
            primaryData.addAll(array);
            notifyItemRangeInserted(0, array.size());
        }
    }
}
