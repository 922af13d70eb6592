package actionmode;

import android.view.Menu;
import android.view.MenuItem;

/**
 * Callback interface for an {@link ActionMode}.
 */
public interface ActionModeCallback {
	
	/**
	 * Callback to create the menu. 
	 * 
	 * @param mode
	 * 		{@link ActionMode}
	 * @param menu
	 * 		{@link Menu}
	 */
	boolean onCreateMenu(ActionMode mode, Menu menu);

	/**
	 * Callback to dismiss the menu
	 *
	 * @param mode
	 * 		{@link ActionMode}
	 */
	void onDestroyMode(ActionMode mode);
	
	/**
	 * Callback to prepare the menu.
	 * 
	 * @param mode
	 * 		{@link ActionMode}
	 * @param menu
	 * 		{@link Menu}
	 */
	boolean onPrepareMenu(ActionMode mode, Menu menu);
	
	/**
	 * This method is called when an item is selected
	 * 
	 * @param mode
	 * 		{@link ActionMode}
	 * @param item
	 * 		{@link MenuItem}
	 */
	boolean onMenuItemSelected(ActionMode mode, MenuItem item);
}
