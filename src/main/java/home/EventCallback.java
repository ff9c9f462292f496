package home;

import app.dialog.InfoSheet;

import id.lanmerio.whitelabel.modelnetwork.Info;
import id.lanmerio.whitelabel.view.mainmenu.InformationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tap on an entry of the information list (kind 0): the entry's title, banner image and content
 * are shown in the information sheet.
 */
public final class EventCallback implements Function1 {
    public final int kind;
    public final InformationFragment fragment;

    public EventCallback(int kind, InformationFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        Info info = (Info) value;
        if (info == null || !this.fragment.isAdded()) {
            return Unit.INSTANCE;
        }
        InfoSheet sheet = new InfoSheet(this.fragment.R(), 0);
        sheet.showInfoSheet(info.getTitle() != null ? info.getTitle() : "", info.getImage(), info.getContent() != null ? info.getContent() : "");
        sheet.show(this.fragment.k(), "sheet_info");
        return Unit.INSTANCE;
    }
}
