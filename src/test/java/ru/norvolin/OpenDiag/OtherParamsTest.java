package ru.norvolin.OpenDiag;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The parameter screens of the ABS, airbag, transmission, steering, climate, PCU and remaining
 * units (J10), shown from the Params button as Main joins them. Their parameter tables and request
 * codes are hidden and decoded by the native library, which the stand-in refuses: each screen
 * builds no rows and polls nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherParamsTest extends ConnectedMain {

    /**
     * Picks the unit, presses Params and waits for its screen; the screen has refused its tables:
     * no rows, and "" ended the cycle, so the link idles.
     */
    FragmentParams showRefused(int unit, Class<? extends FragmentParams> type) {
        FragmentParams screen = Host.showParams(main, unit, type);
        assertFalse(type.getSimpleName(), screen.checkErrors());
        assertNull(type.getSimpleName(), screen.getListAdapter());
        assertTrue(type.getSimpleName(), Host.await(() -> main.getConnectionState() == 12, 5));
        ShadowLooper.idleMainLooper();
        assertEquals(type.getSimpleName(), 12, main.getConnectionState());
        return screen;
    }

    /** Back to the info mode (the info screen reads on), so the next Params press shows the next unit's screen. */
    void leave(FragmentParams screen) {
        main.findViewById(R.id.buttonInform).performClick();
        assertTrue(Host.await(() -> !screen.isResumed(), 20));
    }

    /**
     * The single-list screens (layout params_abs) of the K-line and CAN units: ABS, airbag,
     * transmission (UDS identifiers), steering, climate and the remaining units.
     */
    @Test
    public void listScreensRefuseBehindTheNativeCheck() {
        Object[][] units = {
                {1, AdcParamsFragment.class}, {2, DiagParamsFragment2.class}, {3, ParamFragment5.class},
                {4, ParamsFragment7.class}, {5, ParamsFragment9.class}, {6, ParamsFragment10.class},
                {7, ParamsFragment14.class}, {77, ParamsFragment19.class}, {75, ParamsFragment20.class},
                {10, ParamsFragment21.class}, {47, ParamsFragment8.class}, {49, ParamsAbsFragment.class},
                {59, ParamsAbsFragment2.class}, {50, ParamsAbsFragment3.class}, {51, ParamsFragment12.class},
                {60, ParamsFragment11.class}, {67, TransmissionParamsFragment.class}, {84, ParamFragment.class},
                {40, ParamsFragment5.class}, {45, ParamFormatter.class}, {46, ParamFragment6.class},
                {85, ParamDecoder.class}, {81, ParamsIMFragment.class}, {82, ParamsFragment17.class},
                {83, SensorValueParser.class}};
        for (Object[] unit : units) {
            @SuppressWarnings("unchecked")
            FragmentParams screen = showRefused((Integer) unit[0], (Class<? extends FragmentParams>) unit[1]);
            // The actuator side menu is there where the screen has one, its items from the unit's menu.
            if (screen.imMenu != null)
                assertTrue(unit[1].toString(), screen.imMenu.getCount() > 0);
            leave(screen);
        }
    }

    /**
     * The PCU screens (layout params_pcu) refuse their tables too. The configuration popup of the
     * PCU "pr" unit still opens from its actuator menu: a check box toggles its bit, the write
     * button queues the writes for the exchange that the refused screen never starts, and close
     * takes the popup away.
     */
    @Test
    public void pcuScreensRefuseAndConfigurationOnlyQueues() {
        leave(showRefused(87, PcuParamsFragment.class));
        leave(showRefused(88, ParamsFragment3.class));
        CheckBoxOwnerScreen screen = (CheckBoxOwnerScreen) showRefused(16, CheckBoxOwnerScreen.class);
        screen.onIndexSelected(10);
        ShadowLooper.idleMainLooper();
        assertNotNull(main.findViewById(R.id.im_dialog_layout));
        assertEquals(screen.imMenu.getName(10), ((TextView) main.findViewById(R.id.name_cfg_pcu)).getText().toString());
        CheckBox first = main.findViewById(R.id.btn_cfg_01);
        first.performClick();
        assertEquals(DiagStrings.yesNoLabels[0], first.getText().toString());
        main.findViewById(R.id.imButtonOff).performClick();
        assertEquals(3, screen.commandStack.size());
        ShadowLooper.idleMainLooper();
        assertEquals(12, main.getConnectionState());
        main.findViewById(R.id.imButtonClose).performClick();
        assertNull(main.findViewById(R.id.im_dialog_layout));
    }
}
