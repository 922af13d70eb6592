package ru.norvolin.OpenDiag;

import android.content.Context;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The actuator-test ("IM") side menu of the parameter screens (J14), opened from the action bar's
 * home button as Main joins it, with the adapter stand-in connected. Every screen has refused its
 * hidden tables (the native stand-in decodes nothing), so its poll never started; a screen sends an
 * actuator request in place of its next poll request, so here a test only waits in the queue.
 */
@RunWith(RobolectricTestRunner.class)
public class ImMenuTest extends ConnectedMain {

    FragmentParams showParams(int unit, Class<? extends FragmentParams> type) {
        return Host.showParams(main, unit, type);
    }

    /** The action bar's home button, which Main hands to the screen shown. */
    void pressHome() {
        shadowOf(main).clickMenuItem(android.R.id.home);
        ShadowLooper.idleMainLooper();
    }

    ListView list(FragmentParams screen) {
        return screen.imMenu.findViewById(R.id.im_menu_list);
    }

    View row(FragmentParams screen, int position) {
        ListView list = list(screen);
        return list.getAdapter().getView(position, null, list);
    }

    void click(FragmentParams screen, int position) {
        ListView list = list(screen);
        list.performItemClick(row(screen, position), position, position);
    }

    void longPress(FragmentParams screen, int position) {
        ListView list = list(screen);
        list.getOnItemLongClickListener().onItemLongClick(list, row(screen, position), position, position);
    }

    /**
     * Home opens the screen's menu with a row for each item of its menu resource, in order, and
     * closes it again. One unit for each screen with the menu over a Wi-Fi adapter (the ABS screens
     * of units 47/48 and 50 have it on the USB adapter only).
     */
    @Test
    public void homeButtonOpensTheMenuOfTheScreensItems() {
        Object[][] units = {
                {11, ParamsFragment4.class, R.menu.s31_im_menu}, {12, ParamsFragment6.class, R.menu.m73_im_menu},
                {13, ParamListFragment.class, R.menu.m75_im_menu}, {17, ParamListFragment.class, R.menu.m74_im_menu},
                {14, ParamFragment4.class, R.menu.j51e2_im_menu}, {15, LogOwner.class, R.menu.j72e2_im_menu},
                {19, Mikas11ParamsFragment.class, R.menu.m11e2_im_menu}, {20, Mikas11ParamsFragment.class, R.menu.m11e3_im_menu},
                {22, SecondConfigScreen.class, R.menu.m1076_im_menu}, {26, ImParamsFragment.class, R.menu.m71_im_menu},
                {28, ImParamsFragment.class, R.menu.m71k_im_menu}, {27, ParamsFragment13.class, R.menu.m75_im_menu},
                {29, ParamsFragment2.class, R.menu.m54_im_menu}, {30, ParamsFragment2.class, R.menu.m54k_im_menu}, {8, LogOwner2.class, R.menu.mp70_im_menu},
                {31, RadioFragment.class, R.menu.m12_im_menu}, {32, ParamsFragment15.class, R.menu.m74_im_menu},
                {33, TouchOwnerScreen.class, R.menu.m74_im_menu}, {34, M86ParamsFragment.class, R.menu.m74_im_menu},
                {66, ParamsM86Fragment.class, R.menu.m74_im_menu}, {86, EcuParamsFragment.class, R.menu.m7489_im_menu},
                {35, ParamFragment3.class, R.menu.b18_im_menu}, {36, RadioOwnerScreen.class, R.menu.b18_im_menu},
                {37, B18ParamsFragment.class, R.menu.b18_im_menu}, {39, B18cParamsFragment.class, R.menu.b18c_im_menu},
                {42, ParamsFragment16.class, R.menu.m125_im_menu}, {43, ParamsFragment18.class, R.menu.m125_im_menu},
                {54, ParamFragment2.class, R.menu.ems3132_im_menu}, {49, ParamsAbsFragment.class, R.menu.b80abs_im_menu},
                {51, ParamsFragment12.class, R.menu.b90cabs_im_menu}, {61, ParamsFragment11.class, R.menu.srsv_im_menu},
                {63, ParamsFragment11.class, R.menu.srsu_im_menu}, {84, ParamFragment.class, R.menu.ccs_im_menu},
                {45, ParamFormatter.class, R.menu.ccsha_im_menu}, {46, ParamFragment6.class, R.menu.ccspa_im_menu},
                {85, ParamDecoder.class, R.menu.ccspr_im_menu}, {81, ParamsIMFragment.class, R.menu.ccsve_im_menu},
                {82, ParamsFragment17.class, R.menu.ccsvs_im_menu}, {83, SensorValueParser.class, R.menu.ccsvl_im_menu},
                {87, PcuParamsFragment.class, R.menu.pcunorm_im_menu}};
        for (Object[] unit : units) {
            @SuppressWarnings("unchecked")
            FragmentParams screen = showParams((Integer) unit[0], (Class<? extends FragmentParams>) unit[1]);
            String name = unit[0] + " " + screen.getClass().getSimpleName();
            assertTrue(name, (main.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
            ListView list = list(screen);
            assertEquals(name, View.GONE, list.getVisibility());
            pressHome();
            assertEquals(name, View.VISIBLE, list.getVisibility());
            PopupMenu popup = new PopupMenu(main, list);
            popup.inflate((Integer) unit[2]);
            Menu menu = popup.getMenu();
            assertEquals(name, menu.size(), list.getAdapter().getCount());
            for (int i = 0; i < menu.size(); i++) {
                TextView text = row(screen, i).findViewById(R.id.im_item_text);
                assertEquals(name, menu.getItem(i).getTitle().toString(), text.getText().toString());
                assertEquals(name, String.valueOf(menu.getItem(i).getTitleCondensed()), screen.imMenu.getCode(i));
            }
            pressHome();
            assertEquals(name, View.GONE, list.getVisibility());
        }
    }

    /**
     * On the PCU screens home goes round the actuator menu, the control panel and neither.
     */
    @Test
    public void homeButtonGoesRoundMenuAndControlPanelOnPcuScreens() {
        CheckBoxOwnerScreen screen = (CheckBoxOwnerScreen) showParams(16, CheckBoxOwnerScreen.class);
        pressHome();
        assertTrue(screen.imMenu.isOpen());
        assertFalse(screen.ctrlPanel.isOpen());
        pressHome();
        assertFalse(screen.imMenu.isOpen());
        assertTrue(screen.ctrlPanel.isOpen());
        pressHome();
        assertFalse(screen.imMenu.isOpen());
        assertFalse(screen.ctrlPanel.isOpen());
    }

    /**
     * A tap on a test checks its row and queues the screen's first request for it: the actuator's
     * state ("30 0C 01", I/O control by local id, report state) on the KWP screens, a read of the
     * register ("61 09") on the M7.1 ones. Nothing goes out: the request waits for the poll reply
     * that the refused screen never gets, and a long press releases nothing the unit did not take.
     */
    @Test
    public void aTestOnARefusedScreenWaitsForItsPoll() {
        Object[][] units = {{13, ParamListFragment.class, "300C01"}, {26, ImParamsFragment.class, "6109"}};
        for (Object[] unit : units) {
            @SuppressWarnings("unchecked")
            FragmentParams screen = showParams((Integer) unit[0], (Class<? extends FragmentParams>) unit[1]);
            assertFalse(Main.demoMode);
            pressHome();
            click(screen, 0);
            assertTrue(((CheckableLinearLayout) row(screen, 0)).isChecked());
            assertEquals(unit[2], screen.pendingCommand);
            longPress(screen, 0);
            assertEquals(unit[2], screen.pendingCommand);
            ShadowLooper.idleMainLooper();
            assertTrue(Host.await(() -> main.getConnectionState() == 12, 5));
            assertEquals(unit[2], screen.pendingCommand);
        }
    }

    /**
     * A unit whose data is sold and not downloaded is a demo: a tap or a long press on a test only
     * says so, and neither checks the row nor queues a request.
     */
    @Test
    public void demoUnitRefusesTests() {
        FragmentParams screen = showParams(33, TouchOwnerScreen.class);
        assertTrue(Main.demoMode);
        pressHome();
        String demo = main.getString(R.string.demo_ecu);
        ShadowToast.reset();
        click(screen, 0);
        assertEquals(demo, ShadowToast.getTextOfLatestToast());
        assertFalse(((CheckableLinearLayout) row(screen, 0)).isChecked());
        ShadowToast.reset();
        longPress(screen, 0);
        assertEquals(demo, ShadowToast.getTextOfLatestToast());
        assertEquals("", screen.pendingCommand);
    }
}
