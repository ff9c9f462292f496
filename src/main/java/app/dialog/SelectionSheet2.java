/*
 * LoadingSheet subclass carrying a dialog helper, an item list that starts empty, an input layout,
 * an adapter and a TransferActionTimer built with this sheet and 3; both constructors only defer
 * to LoadingSheet.
 */
package app.dialog;

import app.transfer.TransferActionTimer;

import android.content.Context;

import com.google.android.material.textfield.TextInputLayout;

import sheet.LoadingSheet;

import helper.DialogHelper;

import app.list.MultiTypeAdapter;

import java.util.ArrayList;

public final class SelectionSheet2 extends LoadingSheet {

    public DialogHelper dialogHelper;
    public ArrayList items = new ArrayList();
    public final TransferActionTimer backPressCallback = new TransferActionTimer(this, 3);

    public TextInputLayout inputLayout;

    public MultiTypeAdapter adapter;

    /** The form the framework uses when it recreates a shown sheet (see LoadingSheet). */
    public SelectionSheet2() {
    }

    public SelectionSheet2(Context context) {
        super(context);
    }
}
