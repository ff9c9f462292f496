/*
 * Forwards a click on a DownlineAdapter row to the adapter's onItemClick callback, passing the row
 * position fixed at construction.
 */
package app.list;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final DownlineAdapter owner;
    public final int index;

    /**
     * The second argument is stored as the position and the third as the mode. Both modes invoke
     * the same callback with that position.
     */
    public ItemClickListener(DownlineAdapter adapter, int file, int index) {
        this.mode = index;
        this.owner = adapter;
        this.index = file;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                DownlineAdapter adapter = this.owner;
                W5.j_2.f("this$0", adapter);
                ((kotlin.jvm.functions.Function1) adapter.onItemClick).invoke(Integer.valueOf(this.index));
                return;
            }
            default: {
                DownlineAdapter adapter = this.owner;
                W5.j_2.f("this$0", adapter);
                ((kotlin.jvm.functions.Function1) adapter.onItemClick).invoke(Integer.valueOf(this.index));
                return;
            }
        }
    }
}
