package app.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.util.ResUtils;

import app.torsavo.theme.DimenIds;

/**
 * Base for a dialog row; subclasses build the view and may supply layout params.
 */
public abstract class DialogItem {
	
	public int titleColor= 0;
	/**
	 * Gap above the row. The default is the dp8 dimension in pixels, read when the item is created.
	 */
	public int topSpacing= ResUtils.getDimensionPixels(DimenIds.dp8);
	public int bottomMargin= 0;
	public String title;
	
	public DialogItem(String label){
		this.title=label;
	}

	public void setTitleColor(int color) {
		this.titleColor=color;
	}
	
	public DialogItem setTopSpacing(int spacing){
		topSpacing=spacing;
		return this;
	}
	
	public abstract View createView(Context context,ViewGroup root);
	
	/**
	 * Returns null unless a subclass overrides it.
	 */
	public LinearLayout.LayoutParams createLayoutParams(){
		return null;
	}
}
