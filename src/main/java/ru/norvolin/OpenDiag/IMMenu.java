package ru.norvolin.OpenDiag;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The actuator ("IM") side menu of a parameter screen: a button and, below it, the list of the
 * items of one R.menu.*_im_menu resource. Each &lt;item&gt; gives the row text (android:title),
 * the item's code string that the screen parses (android:titleCondensed), an optional icon and
 * its id. Per item the menu keeps, in MenuState: checked (enabledFlag, the row's check mark, also
 * toggled by a click), connected (selectedFlag, the unit answered and the actuator is under
 * control) and marked (status, a started routine). A click toggles checked and calls
 * onIndexSelected, a long press calls onIndexCleared of the ImStateListener.
 */
public class IMMenu extends LinearLayout {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    final Context context;

    /**
     * MenuState items in menu order; positions are the indexes the screens use.
     */
    final ArrayList items = new ArrayList();

    final ImMenuAdapter itemsAdapter;

    ImStateListener stateListener;

    private final ListView listView;

    public IMMenu(Context context) {
        this(context, null);
    }

    public IMMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.im_menu, this, true);
        listView = (ListView) findViewById(R.id.im_menu_list);
        itemsAdapter = new ImMenuAdapter(this, items);
        listView.setAdapter(itemsAdapter);
        listView.setOnItemClickListener(new ItemToggleClickListener(this));
        listView.setOnItemLongClickListener(new IMMenuItemLongClickListener(this));
        Button menuButton = (Button) findViewById(R.id.im_menu_button);
        menuButton.setOnClickListener(new MenuClickListener(this));
    }

    /**
     * Replaces the items by those of the menu resource; all states start cleared.
     */
    public void setMenuItems(int menuRes) {
        items.clear();
        XmlResourceParser parser = getResources().getXml(menuRes);
        try {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                    MenuState item = new MenuState(this);
                    item.firstCode = parser.getAttributeResourceValue(ANDROID_NS, "icon", 0);
                    item.secondCode = parser.getAttributeResourceValue(ANDROID_NS, "id", 0);
                    item.label = readText(parser, "title");
                    item.title = readText(parser, "titleCondensed");
                    item.visibleFlag = true;
                    items.add(item);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("IM menu " + getResources().getResourceEntryName(menuRes), e);
        } finally {
            parser.close();
        }
        refresh();
    }

    /**
     * A string attribute given as @string/name or as plain text; "" when absent.
     */
    private String readText(XmlResourceParser parser, String name) {
        int resId = parser.getAttributeResourceValue(ANDROID_NS, name, 0);
        if (resId != 0) return getResources().getString(resId);
        String text = parser.getAttributeValue(ANDROID_NS, name);
        return text == null ? "" : text;
    }

    public void setMenuClickCallback(ImStateListener listener) {
        stateListener = listener;
    }

    public int getCount() {
        return items.size();
    }

    /**
     * The item at position, or null outside the list (findItemIndex gives -1 for unknown codes).
     */
    private MenuState item(int position) {
        if (position < 0 || position >= items.size()) return null;
        return (MenuState) items.get(position);
    }

    // ---- the item's code string and its name

    public String getCode(int position) {
        return ((MenuState) items.get(position)).title;
    }

    public String getItemCommand(int position) {
        return getCode(position);
    }

    public String getItemData(int position) {
        return getCode(position);
    }

    public String getItemTag(int position) {
        return getCode(position);
    }

    public String getItemSpec(int position) {
        return getCode(position);
    }

    public String getIMHeader(int position) {
        return getCode(position);
    }

    public String getName(int position) {
        return ((MenuState) items.get(position)).label;
    }

    public String getItemTitle(int position) {
        return getName(position);
    }

    public String getItemLabel(int position) {
        return getName(position);
    }

    // ---- checked: the row's check mark

    public void setChecked(int position, boolean checked) {
        MenuState item = item(position);
        if (item == null) return;
        item.enabledFlag = checked;
        refresh();
    }

    public boolean isChecked(int position) {
        MenuState item = item(position);
        return item != null && item.enabledFlag;
    }

    public void selectItem(int position, boolean checked) {
        setChecked(position, checked);
    }

    public void setItemEditable(int position, boolean checked) {
        setChecked(position, checked);
    }

    public void setItemInProgress(int position, boolean checked) {
        setChecked(position, checked);
    }

    public void setItemPending(int position, boolean checked) {
        setChecked(position, checked);
    }

    /**
     * Keeps the item checked while the session request sent before its command is answered.
     */
    public void markPending(int position) {
        setChecked(position, true);
    }

    /**
     * Checks this item alone (screens with one dialog at a time).
     */
    public void checkItem(int position) {
        for (int i = 0; i < items.size(); i++) {
            ((MenuState) items.get(i)).enabledFlag = (i == position);
        }
        refresh();
    }

    public void setCheckedIM(int position) {
        checkItem(position);
    }

    public void selectItem(int position) {
        checkItem(position);
    }

    /**
     * The first checked position, -1 if none.
     */
    public int getCheckedIM() {
        for (int i = 0; i < items.size(); i++) {
            if (((MenuState) items.get(i)).enabledFlag) return i;
        }
        return -1;
    }

    public void clearChecked() {
        checkItem(-1);
    }

    public void uncheckItem() {
        clearChecked();
    }

    // ---- connected: the unit took the actuator under control

    public void setConnected(int position, boolean connected) {
        MenuState item = item(position);
        if (item == null) return;
        item.selectedFlag = connected;
        refresh();
    }

    public boolean isConnected(int position) {
        MenuState item = item(position);
        return item != null && item.selectedFlag;
    }

    public void setActive(int position, boolean connected) {
        setConnected(position, connected);
    }

    public boolean isActive(int position) {
        return isConnected(position);
    }

    public void setItemEnabled(int position, boolean connected) {
        setConnected(position, connected);
    }

    public boolean isItemEnabled(int position) {
        return isConnected(position);
    }

    public void setItemLoaded(int position, boolean connected) {
        setConnected(position, connected);
    }

    public boolean isItemLoaded(int position) {
        return isConnected(position);
    }

    public void setItemLocked(int position, boolean connected) {
        setConnected(position, connected);
    }

    public void setVisible(int position, boolean connected) {
        setConnected(position, connected);
    }

    /**
     * The first connected position, -1 if none.
     */
    public int getConnectedIM() {
        for (int i = 0; i < items.size(); i++) {
            if (((MenuState) items.get(i)).selectedFlag) return i;
        }
        return -1;
    }

    // ---- marked: a routine ("T" item) was started, so the next press stops it

    public void setMarked(int position, boolean marked) {
        MenuState item = item(position);
        if (item == null) return;
        item.status = marked ? 1 : 0;
    }

    public boolean isReset(int position) {
        MenuState item = item(position);
        return item != null && item.status != 0;
    }

    // ---- the list: open and close

    public boolean isOpen() {
        return listView.getVisibility() == VISIBLE;
    }

    public void toggle() {
        if (isOpen()) {
            closeMenu();
        } else {
            listView.setVisibility(VISIBLE);
            listView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in));
        }
    }

    /**
     * The action bar's home button (FragmentParams.updateImMenu).
     */
    public void update() {
        toggle();
    }

    public void reset() {
        toggle();
    }

    public void onMenuButtonClick() {
        toggle();
    }

    public void closeMenu() {
        listView.clearAnimation();
        listView.setVisibility(GONE);
    }

    public void hideMenu() {
        closeMenu();
    }

    public void collapse() {
        closeMenu();
    }

    public void closeList() {
        closeMenu();
    }

    public void refresh() {
        itemsAdapter.refresh();
    }

    public void redraw() {
        refresh();
    }

    public void updateItems() {
        refresh();
    }

    /**
     * A long press releases the item (IMMenuItemLongClickListener).
     */
    void handleLongClick(int position) {
        if (stateListener != null) stateListener.onIndexCleared(position);
    }
}
