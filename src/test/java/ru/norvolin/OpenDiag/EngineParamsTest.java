package ru.norvolin.OpenDiag;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The engine parameter screens of the params_m74, params_m75, params_mikas11 and params_mikas7
 * layouts, shown from the Params button once the adapter stand-in is connected. Their parameter
 * tables are hidden: either kept encoded for the native library, which the stand-in refuses to
 * decode, or read from the downloaded ecuParams.xml, which is absent. Either way the screen
 * builds no rows, polls nothing and the link stays idle.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineParamsTest extends ConnectedMain {

    FragmentParams showParams(int unit, Class<? extends FragmentParams> type) {
        return Host.showParams(main, unit, type);
    }

    /** The screen refused: no rows, and "" ended the cycle, so the link idles. */
    void assertRefused(FragmentParams screen) {
        assertFalse(screen.checkErrors());
        assertNull(screen.getListAdapter());
        assertTrue(Host.await(() -> main.getConnectionState() == 12, 5));
        ShadowLooper.idleMainLooper();
        assertEquals(12, main.getConnectionState());
    }

    /**
     * The arrows scroll the three group rows: from the first two rows shown, down shows the last
     * two and up goes back.
     */
    void assertScrolls(View view) {
        View first = view.findViewById(R.id.radioGroupParams1);
        View third = view.findViewById(R.id.radioGroupParams3);
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(View.GONE, third.getVisibility());
        view.findViewById(R.id.buttonScrollDownR).performClick();
        assertEquals(View.GONE, first.getVisibility());
        assertEquals(View.VISIBLE, third.getVisibility());
        assertFalse(view.findViewById(R.id.buttonScrollDownL).isEnabled());
        view.findViewById(R.id.buttonScrollUpL).performClick();
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(View.GONE, third.getVisibility());
    }

    /**
     * The group radios in different radio groups act as one: checking the second unchecks the
     * first; checking the first again restores the screen's saved choice.
     */
    void assertGroupsActAsOne(View view, int firstId, int secondId) {
        RadioButton first = view.findViewById(firstId);
        RadioButton second = view.findViewById(secondId);
        assertTrue(first.isChecked());
        second.performClick();
        assertTrue(second.isChecked());
        assertFalse(first.isChecked());
        first.performClick();
        assertTrue(first.isChecked());
        assertFalse(second.isChecked());
    }

    /**
     * The K-line engine units whose group tables and request codes are kept encoded for the native
     * library: the stand-in refuses to decode them, so each screen shows its refusal. The four
     * layouts carry the views the screens look up.
     */
    @Test
    public void screensBehindTheNativeCheckRefuse() {
        Object[][] units = {
                {13, ParamListFragment.class, R.id.buttonParam01, R.id.buttonParam07},
                {27, ParamsFragment13.class, R.id.buttonParam01, R.id.buttonParam03},
                {19, Mikas11ParamsFragment.class, R.id.buttonParam01, R.id.buttonParam05},
                {42, ParamsFragment16.class, R.id.buttonParam01, R.id.buttonParam04},
                {43, ParamsFragment18.class, R.id.buttonParam01, R.id.buttonParam05},
                {26, ImParamsFragment.class, R.id.buttonParams, R.id.buttonFuels},
                {29, ParamsFragment2.class, R.id.buttonParams, R.id.buttonFuels},
                {11, ParamsFragment4.class, R.id.buttonParams, R.id.buttonFuels}};
        for (Object[] row : units) {
            @SuppressWarnings("unchecked")
            FragmentParams screen = showParams((Integer) row[0], (Class<? extends FragmentParams>) row[1]);
            assertRefused(screen);
            View view = screen.getView();
            assertNotNull(view.findViewById(R.id.imMenuView));
            assertGroupsActAsOne(view, (Integer) row[2], (Integer) row[3]);
            if (view.findViewById(R.id.buttonScrollDownR) != null)
                assertScrolls(view);
            View fuels = view.findViewById(R.id.layoutFuels);
            if (fuels != null) {
                // The Fuels tab shows the fuel table area and its page radios; Parameters hides them.
                view.findViewById(R.id.buttonFuels).performClick();
                assertEquals(View.VISIBLE, fuels.getVisibility());
                assertEquals(View.VISIBLE, view.findViewById(R.id.radioGroupFuels).getVisibility());
                view.findViewById(R.id.buttonParams).performClick();
                assertEquals(View.GONE, fuels.getVisibility());
                assertEquals(View.GONE, view.findViewById(R.id.radioGroupFuels).getVisibility());
            }
        }
    }

    /**
     * The B17/B18/M75 units read their parameter lists from the downloaded ecuParams.xml; with no
     * file downloaded, each screen shows its refusal.
     */
    @Test
    public void screensReadingEcuParamsRefuseWithoutTheFile() {
        new File(Main.ecuSelection() + "/Data/ecuParams.xml").delete();
        Object[][] units = {
                {32, ParamsFragment15.class},
                {33, TouchOwnerScreen.class},
                {35, ParamFragment3.class},
                {36, RadioOwnerScreen.class},
                {37, B18ParamsFragment.class}};
        for (Object[] row : units) {
            @SuppressWarnings("unchecked")
            FragmentParams screen = showParams((Integer) row[0], (Class<? extends FragmentParams>) row[1]);
            assertRefused(screen);
            View view = screen.getView();
            assertGroupsActAsOne(view, R.id.buttonParam01, R.id.buttonParam05);
            assertScrolls(view);
            // The payment radio offers the unit's data and does not stay checked.
            RadioButton payment = view.findViewById(R.id.buttonPayment);
            payment.performClick();
            assertFalse(payment.isChecked());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.dismiss();
        }
    }
}
