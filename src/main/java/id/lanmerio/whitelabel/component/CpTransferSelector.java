/*
 * Inflates a transfer selection layout and restyles its label so that the text from a highlight
 * string onward carries a LinkSpan. It then creates a SelectionSheet2 whose dialogHelper calls
 * back into this view. The view model and the item click listener are only stored through their
 * setters.
 */
package id.lanmerio.whitelabel.component;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.transfer.TransferViewModel;

import app.dialog.SelectionSheet2;

import listener.ItemClickListener;

import widget.LinkSpan;

import sheet.SheetCallback;

import text.StringUtils;

import runtime.KotlinIntrinsics;

public final class CpTransferSelector extends ConstraintLayout {

   public SelectionSheet2 cpDfDepositSheet;
   public TransferViewModel secureTransferViewModel;
   public ItemClickListener onItemClickListener;


   public CpTransferSelector(Context context, AttributeSet attrs) {
      super(context, attrs);
      View.inflate(this.getContext(), 2131558452, this);
      TextView labelView = (TextView)this.findViewById(2131362368);
      if (labelView != null) {
         CharSequence text = labelView.getText();
         // The label's text is copied into a SpannableString so spans can be added, and setText
         // below replaces the original text with the styled copy.
         SpannableString spannable = new SpannableString(text);
         String highlight = this.getContext().getString(2132017274);
         KotlinIntrinsics.checkNotNullExpressionValue("getString(...)", highlight);
         // Style the text from the highlighted part to the end
         int start = StringUtils.indexOf((CharSequence)spannable, highlight, 0, false, 6);
         int end = spannable.length();
         Context spanContext = this.getContext();
         KotlinIntrinsics.checkNotNullExpressionValue("getContext(...)", spanContext);
         spannable.setSpan(new LinkSpan(spanContext, 2131296263), start, end, 18);
         labelView.setText((CharSequence)spannable);
      }

      Context sheetContext = this.getContext();
      KotlinIntrinsics.checkNotNullExpressionValue("getContext(...)", sheetContext);
      SelectionSheet2 depositSheet = new SelectionSheet2(sheetContext);
      this.cpDfDepositSheet = depositSheet;
      // Only the sheet built here is wired to this view's callback.
      depositSheet.dialogHelper = new SheetCallback(25, this);
   }

   public final TransferViewModel getSecureTransferViewModel() {
      return this.secureTransferViewModel;
   }

   public final void setSecureTransferViewModel(TransferViewModel viewModel) {
      this.secureTransferViewModel = viewModel;
   }

   public final SelectionSheet2 getCpDfDepositSheet() {
      return this.cpDfDepositSheet;
   }

   /**
    * A sheet passed in keeps whatever dialogHelper it already has and is not given this view's
    * SheetCallback.
    */
   public final void setCpDfDepositSheet(SelectionSheet2 sheet) {
      this.cpDfDepositSheet = sheet;
   }

   public final void setOnItemClickListener(ItemClickListener onItemClickListener) {
      KotlinIntrinsics.checkNotNullParameter("onItemClickListener", onItemClickListener);
      this.onItemClickListener = onItemClickListener;
   }
}
