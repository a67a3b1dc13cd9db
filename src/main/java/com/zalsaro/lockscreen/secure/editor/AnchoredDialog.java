/*
 * Borderless, undimmed dialog that sits just above or below a chosen anchor view and highlights
 * that anchor while it is showing. The constructor stores the anchor and registers the dialog as
 * its own show and dismiss listener. onCreate asks the subclass for its content and lets that
 * content drag the window vertically, onShow places the window and turns the highlight on, and
 * onDismiss turns it off. The static setHighlight is shared with the drag code, so a dragged
 * component gets the same look.
 */
package com.zalsaro.lockscreen.secure.editor;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zalsaro.lockscreen.secure.DrawableResources;

import qlocker.common.utils.PreferenceUtils;

public abstract class AnchoredDialog extends Dialog implements DialogInterface.OnDismissListener, DialogInterface.OnShowListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		View contentView = createContentView();
		contentView.setOnTouchListener(new DialogDragListener(this));
		setContentView(contentView);
		
		// Make the dialog full width
		WindowManager.LayoutParams wlp = getWindow().getAttributes();
		wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		getWindow().setAttributes(wlp);
	}
	
	/**
	 * Called from onCreate rather than the constructor, so subclasses may use fields they assign
	 * after calling super.
	 */
	protected abstract View createContentView();

	@Override
	public void onShow(DialogInterface dialog) {
		setHighlight(anchor, true);
		if (anchor != null) {
			getWindow().setGravity(Gravity.TOP);
			WindowManager.LayoutParams wlp = getWindow().getAttributes();
			// position under anchor if it's on the top half, above it if otherwise
			View parent = (View)anchor.getParent();
			// Picks the side with more room. With a parent 1000 tall and an anchor spanning 200 to
			// 300, the 700 below beats the 200 above, so y becomes 300. An anchor spanning 800 to
			// 900 leaves only 100 below, so y becomes 800 minus the dialog's own height.
			if (parent.getHeight() - anchor.getBottom() >= anchor.getTop()) {
				wlp.y = anchor.getBottom();
			} else {
				wlp.y = anchor.getTop() - getWindow().getDecorView().getHeight();
			}
			
			// Adjust y position by the status bar height if needed
		    if (Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT ||
		    		Build.VERSION_CODES.JELLY_BEAN <= Build.VERSION.SDK_INT &&
		    		!PreferenceUtils.getBoolean(getContext(), "show_status_bar", true)) {
		    	// Because && binds tighter than ||, the condition reads as KitKat or later, or
		    	// Jelly Bean or later with show_status_bar off. In those cases y is shifted up by
		    	// the platform's status_bar_height dimension, and the shift stays 0 when that
		    	// resource is absent.
		    	int statusBarHeight = 0;
		        Resources myResources = getContext().getResources();
		        int idStatusBarHeight = myResources.getIdentifier("status_bar_height", "dimen", "android");
		        if (idStatusBarHeight > 0) {
		            statusBarHeight = myResources.getDimensionPixelSize(idStatusBarHeight);
		        }
		        wlp.y -= statusBarHeight;
		    }
		    getWindow().setAttributes(wlp);
		}
	}
	
	View anchor;
	
	/**
	 * A null view is ignored. Turning the highlight off sets a transparent color 0 background
	 * rather than restoring whatever background the view had before.
	 */
	public static void setHighlight(View view, boolean highlight) {
		if (view != null) {
			if (highlight)
				view.setBackgroundResource(DrawableResources.highlight);
			else
				view.setBackgroundColor(0);
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		setHighlight(anchor, false);
	}
	
	public AnchoredDialog(Context context, View anchor) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		setCanceledOnTouchOutside(true);
		setOnShowListener(this);
		setOnDismissListener(this);
		this.anchor = anchor;
	}
}
