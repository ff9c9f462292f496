/*
 * Builds a toolbar row from an inflated layout that holds a title text, a back button, a more
 * button and a clickable layout, configured from styled XML attributes in the constructor. Every
 * visible change goes through updateViews, which reapplies the title, its colour, the
 * visibilities, the back listener and the more icon to the child views. Most setters store a field
 * and then call updateViews. The layout must be inflated before any setter runs, because
 * updateViews looks up the children on every call.
 */
package id.lanmerio.whitelabel.component;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.di.ThemeStyleables;

import toolbar.ToolbarClickListener;

import app.ui.callback.ClickDispatcher;

import runtime.KotlinIntrinsics;

public final class CpToolbar extends LinearLayout {
  
  public static final int DEFAULT_INT;
  
  public String title;
  
  public int titleColor;
  
  public int toolbarBackVisibility;
  
  public Drawable moreDrawable;
  
  public int moreVisibility;
  
  public int layoutVisibility;
  
  public boolean onBackHideBack;
  
  public View.OnClickListener onBackClick;
  
  public boolean showBackButton;
  
  /**
   * Fields get their defaults first so that each attribute read below can fall back to them. 8 is
   * View.GONE, so the back button, the more button and the layout stay hidden unless the XML says
   * otherwise.
   */
  public CpToolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.titleColor = -1;
    this.toolbarBackVisibility = 8;
    this.moreVisibility = 8;
    this.layoutVisibility = 8;
    this.showBackButton = true;
    this.onBackClick = (new ToolbarClickListener(this, 1));
    // Inflation comes before the attributes are read because setTitleColor and
    // setToolbarMoreDrawable call updateViews, which uses the title view without a null check.
    View.inflate(getContext(), 2131558450, this);
    TypedArray typedArray = getContext().obtainStyledAttributes(attrs, ThemeStyleables.spinnerAttrs, 0, 0);
    KotlinIntrinsics.checkNotNullExpressionValue("obtainStyledAttributes(...)", typedArray);
    this.title = typedArray.getString(3);
    setTitleColor(typedArray.getColor(4, this.titleColor));
    this.toolbarBackVisibility = typedArray.getInteger(5, this.toolbarBackVisibility);
    this.moreVisibility = typedArray.getInteger(7, this.moreVisibility);
    this.layoutVisibility = typedArray.getInteger(6, this.layoutVisibility);
    // The attribute is inverted. With the default showBackButton of true, the fallback is false,
    // which gives true. An attribute set to true gives false, so updateViews stops attaching
    // onBackClick, while the button's visibility still follows toolbarBackVisibility.
    this.showBackButton = !typedArray.getBoolean(2, !this.showBackButton);
    if (typedArray.hasValue(0)) {
      setToolbarMoreDrawable(typedArray.getDrawable(0));
      Drawable drawable = getToolbarMoreDrawable();
      // Registering the toolbar as the drawable's callback lets the drawable ask this view to
      // redraw it or schedule its frames.
      if (drawable != null)
        drawable.setCallback((Drawable.Callback)this); 
    } 
    typedArray.recycle();
    // The setters above ran updateViews before the visibilities and showBackButton were read, so
    // this final call is what applies them.
    updateViews();
  }
  
  /**
   * Each call reapplies every field, so it can be called again after changing any field. When
   * showBackButton is false, the back button's current listener is left in place, not cleared.
   */
  public final void updateViews() {
    TextView textView = (TextView)findViewById(2131362805);
    textView.setText(getTitle());
    // The title view is made visible on every call, even when the title is null.
    textView.setVisibility(0);
    textView.setTextColor(getTitleColor());
    if (this.showBackButton)
      ((ImageButton)findViewById(2131362801)).setOnClickListener(this.onBackClick); 
    ((ImageButton)findViewById(2131362801)).setVisibility(this.toolbarBackVisibility);
    ((ImageButton)findViewById(2131362804)).setVisibility(this.moreVisibility);
    // A visible more button hides the clickable layout next to it
    if (this.moreVisibility == 0) {
      ((LinearLayout)findViewById(2131361978)).setVisibility(8);
    } else {
      LinearLayout moreLayout = (LinearLayout)findViewById(2131361978);
      if (moreLayout != null) {
        moreLayout.setVisibility(this.layoutVisibility);
        // A new listener is created on every call.
        moreLayout.setOnClickListener(new ToolbarClickListener(this, 0));
      } 
    } 
    // A null drawable leaves the more button's current image unchanged.
    Drawable drawable = getToolbarMoreDrawable();
    if (drawable != null)
      ((ImageButton)findViewById(2131362804)).setImageDrawable(drawable); 
  }
  
  public final View.OnClickListener getOnBackClick() {
    return this.onBackClick;
  }
  
  /**
   * The new listener is only attached on the next updateViews call, which any of the setters below
   * triggers, and only when showBackButton is true.
   */
  public final void setOnBackClick(View.OnClickListener listener) {
    KotlinIntrinsics.checkNotNullParameter("<set-?>", listener);
    this.onBackClick = listener;
  }
  
  public final boolean getOnBackHideBack() {
    return this.onBackHideBack;
  }
  
  public final void setOnBackHideBack(boolean hideBack) {
    this.onBackHideBack = hideBack;
  }
  
  public final String getTitle() {
    return this.title;
  }
  
  public final int getTitleColor() {
    return this.titleColor;
  }
  
  public final int getToolbarBackVisibility() {
    return this.toolbarBackVisibility;
  }
  
  public final Drawable getToolbarMoreDrawable() {
    return this.moreDrawable;
  }
  
  public final void setTitle(String title) {
    this.title = title;
    updateViews();
  }
  
  public final void setTitleColor(int color) {
    this.titleColor = color;
    updateViews();
  }
  
  public final void setToolbarBackVisibility(int visibility) {
    this.toolbarBackVisibility = visibility;
    updateViews();
  }
  
  public final void setToolbarMoreDrawable(Drawable drawable) {
    this.moreDrawable = drawable;
    updateViews();
  }
  
  /**
   * Unlike setOnBackClick, this attaches the new listener at once and ignores showBackButton. It
   * also replaces onBackClick, so later updateViews calls reattach it whenever showBackButton is
   * true.
   */
  public final void setActivity(Activity activity) {
    KotlinIntrinsics.checkNotNullParameter("acitivity", activity);
    this.onBackClick = new ClickDispatcher(12, activity);
    ((ImageButton)findViewById(2131362801)).setOnClickListener(getOnBackClick());
  }
  
  /**
   * Same as setActivity, but passes 13 instead of 12 as ClickDispatcher's first argument and takes
   * a FragmentActivity.
   */
  public final void setFragmentActivity(FragmentActivity activity) {
    KotlinIntrinsics.checkNotNullParameter("acitivity", activity);
    this.onBackClick = new ClickDispatcher(13, activity);
    ((ImageButton)findViewById(2131362801)).setOnClickListener(getOnBackClick());
  }
  
  static {
    int i = 0;
    DEFAULT_INT = i;
  }
}
