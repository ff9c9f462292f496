/*
 * Inflates a branding layout and uses one styled integer attribute to set how the clickable layout
 * inside it is shown, sending its clicks to a ClickDispatcher. getImageBranding exposes the
 * branding image view so callers can fill it.
 */
package id.lanmerio.whitelabel.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.di.ThemeStyleables;

import app.ui.callback.ClickDispatcher;

import runtime.KotlinIntrinsics;

public final class CpToolbarBranding extends LinearLayout {

   public static final int DEFAULT_INT = 0;
   public int layoutVisibility;


   public CpToolbarBranding(Context context, AttributeSet attrs) {
      super(context, attrs);
      layoutVisibility = 8;
      View.inflate(this.getContext(), 2131558451, this);
      TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, ThemeStyleables.shadowAttrs, 0, 0);
      KotlinIntrinsics.checkNotNullExpressionValue("obtainStyledAttributes(...)", typedArray);
      // Falls back to 8 (View.GONE), so the layout stays hidden unless the attribute is set. The
      // value is applied only here, so changing layoutVisibility after construction does not
      // affect the view.
      this.layoutVisibility = typedArray.getInteger(0, this.layoutVisibility);
      typedArray.recycle();
      LinearLayout brandingLayout = (LinearLayout)this.findViewById(2131361978);
      if (brandingLayout != null) {
         brandingLayout.setVisibility(this.layoutVisibility);
         brandingLayout.setOnClickListener(new ClickDispatcher(14, this));
      }

   }

   /**
    * Looks up the image view on each call instead of caching it.
    */
   public final ImageView getImageBranding() {
      View view = this.findViewById(2131362802);
      KotlinIntrinsics.checkNotNullExpressionValue("findViewById(...)", view);
      return (ImageView)view;
   }
}
