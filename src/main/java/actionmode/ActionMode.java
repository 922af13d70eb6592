package actionmode;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

/**
 * Similar Implementation to Android's ActionMode.
 */
public abstract class ActionMode {
	
	/**
	 * Only stored and returned here; nothing in this class acts on it.
	 */
	private boolean titleOptional;
	/**
	 * Arbitrary caller data, kept only so it can be read back through getTag.
	 */
	private Object tag;

	/**
	 * Set the action mode's tag. */
	public void setTag(Object tag){
		this.tag = tag;
	}
	
	/**
	 * Return the action mode's tag. */
	public Object getTag() {
		return tag;
	}

	/** Set the action mode's title */
	public abstract void setTitle(CharSequence title);

	/** Set the action mode's title */
	public abstract void setTitleRes(int resId);

	/**
	 * Set the action mode's subtitle. */

	public abstract void setSubtitle(CharSequence subtitle);
	
	/** Set the action mode's subtitle */
	public abstract void setSubtitleRes(int resId);
	
	/** Return the title of the action mode */
	public abstract CharSequence getTitle();
	
	/** Return the subtitle of the action mode */
	public abstract CharSequence getSubtitle();

	/** Set a custom View for the action mode bar */
	public abstract void setCustomView(View view);

	/** Return the custom View of the action mode bar */
	public abstract View getCustomView();

	/** Invalidate the action mode's menu */
	public abstract void invalidate();
	
	/**
	 * Abstract; implemented by subclasses and never called within this class.
	 */
	public abstract boolean isUiActive();
	
	/** Return whether the title is optional */
	public boolean isTitleOptional(){
		return titleOptional;
	}
	
	/** Set whether the title is optional */
	public void setTitleOptional(boolean optional){
		titleOptional = optional;
	}

	/** Return the menu associated with this action mode */
	public abstract Menu getMenu();

	/** Return a MenuInflater to use to inflate the menu */
	public abstract MenuInflater getMenuInflater();

	/** Finish and close this action mode */
	public abstract void finish();
}
