/*
 * Runs Main's download path against a server process from Host, whose step argument picks the
 * answer, and checks what reaches the user in the Server overlay and in the download and payment
 * dialogs, along with the RsaCipher used in the exchange. The app is pointed at the server through
 * the system properties server.host, set in setUp, and server.port, set by startServer; tearDown
 * clears both and ends the server. Dialogs and the overlay's 5 s close run on the main looper, so
 * the tests idle it by hand, and refusal waits until the overlay's text settles on an answer other
 * than connecting or connected.
 */
package ru.norvolin.OpenDiag;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ECU data download against the refusing server stand-in, its cipher, and the payment dialog. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    SharedPreferences prefs;
    org.robolectric.android.controller.ActivityController<Main> controller;
    Main main;
    Process server;

    @Before
    public void setUp() {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE);
        prefs.edit().putInt("selectedCOMM", Main.COMM_WIFI).putInt("autoConnectTime", -1).commit();
        Main.reRunFlag = false;
        controller = Robolectric.buildActivity(Main.class).setup();
        main = controller.get();
        System.setProperty("server.host", "127.0.0.1");
    }

    @After
    public void tearDown() {
        if (server != null)
            server.destroy();
        controller.pause().stop().destroy();
        System.clearProperty("server.host");
        System.clearProperty("server.port");
    }

    static AlertDialog dialog() {
        // Idling first lets any pending show on the main looper run, so getLatestDialog returns
        // the dialog just asked for.
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    void startServer(String step) throws Exception {
        int port = Host.freePort();
        // A new free port on each call; server is overwritten, so a caller starting a second
        // server must end the first, as the refusal loop does.
        server = Host.startServer(port, step);
        System.setProperty("server.port", String.valueOf(port));
    }

    /** The overlay's text once the server's answer ends the exchange (a message other than 1 and 10). */
    String refusal(Server view) {
        String connect = main.getString(R.string.server_connect);
        String connected = main.getString(R.string.server_connected);
        // Waits up to 30 of Host.await's units for the text to leave the empty, connecting and
        // connected states; a text still in one of them fails the assert.
        assertTrue(Host.await(() -> {
            String text = view.getText().toString();
            return !text.isEmpty() && !text.equals(connect) && !text.equals(connected);
        }, 30));
        return view.getText().toString();
    }

    @Test
    public void downloadFromTheMenuShowsTheServersRefusal() throws Exception {
        startServer("cert");
        shadowOf(main).clickMenuItem(R.id.menu_download);
        AlertDialog ask = dialog();
        // The download dialog comes filled in with the device id from Main.getDev; the e-mail
        // typed here is saved under "emailClient" once the positive button is pressed.
        assertEquals(Main.getDev(main), ((EditText) ask.findViewById(R.id.download_device)).getText().toString());
        ((EditText) ask.findViewById(R.id.download_email)).setText("driver@example.org");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("driver@example.org", prefs.getString("emailClient", ""));

        Server view = (Server) main.findViewById(R.id.server_view);
        assertEquals(main.getString(R.string.server_bad_cert), refusal(view));
        // No data ever: nothing is written, and a unit whose data is sold stays unpaid (a demo).
        assertFalse(new File(Main.ecuSelection() + "/Data/ecuParams.xml").exists());
        assertFalse(Main.checkEcuParam(34, ActivityFragment.ecuErrorCodes[34]));
        // The overlay closes 5 s after the answer.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(main.findViewById(R.id.server_layout));
    }

    @Test
    public void eachRefusalReachesTheUserAsItsOwnMessage() throws Exception {
        // steps and messages are paired by index: both "nocert" and "cert" must give
        // server_bad_cert, and "empty" gives server_not_found.
        String[] steps = {"key", "nocert", "cert", "email", "device", "empty", "close"};
        int[] messages = {R.string.server_bad_setcrypt, R.string.server_bad_cert, R.string.server_bad_cert,
                R.string.server_bad_email, R.string.server_bad_dev_id, R.string.server_not_found, R.string.server_bad_stream};
        for (int i = 0; i < steps.length; i++) {
            startServer(steps[i]);
            Main.showMessage(Main.getDev(main), "driver@example.org");
            ShadowLooper.idleMainLooper();
            assertEquals(steps[i], main.getString(messages[i]), refusal((Server) main.findViewById(R.id.server_view)));
            // Each pass lets the overlay's 5 s run out and waits for its server to exit, so the
            // next pass starts with a fresh overlay and a new port.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            server.destroy();
            server.waitFor();
        }
        // Nobody listening at the address.
        Main.showMessage(Main.getDev(main), "driver@example.org");
        ShadowLooper.idleMainLooper();
        assertEquals(main.getString(R.string.server_notconnect), refusal((Server) main.findViewById(R.id.server_view)));
    }

    /** Download again closes the overlay; its 5 s then end with nothing left to close. */
    @Test
    public void anOverlayClosedBeforeItsTimeStaysClosed() throws Exception {
        startServer("cert");
        Main.showMessage(Main.getDev(main), "driver@example.org");
        ShadowLooper.idleMainLooper();
        refusal((Server) main.findViewById(R.id.server_view));
        // The second request arrives while the first overlay is still waiting out its 5 s.
        Main.showMessage(Main.getDev(main), "driver@example.org");
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(main.findViewById(R.id.server_layout));
    }

    @Test
    public void theCipherRoundTripsALongAndANonAsciiText() {
        RsaCipher local = new RsaCipher();
        RsaCipher remote = new RsaCipher();
        // As the handshake does: the peer encrypts with the key it was sent.
        remote.setExponent(local.getExponent());
        remote.setModulus(local.getModulus());
        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 40; i++)
            longText.append("<ecu id=\"").append(i).append("\"><params name=\"M86o01\">1,2,3</params></ecu>\n");
        StringBuilder cyrillic = new StringBuilder();
        // 90 characters cycling through the 32 letters from 'а' (U+0430) to 'я', each letter
        // appearing two or three times.
        for (int i = 0; i < 90; i++)
            cyrillic.append((char) ('а' + i % 32));
        // The cases also cover one character above ASCII and the empty string; each must decrypt
        // to exactly the text sealed.
        for (String text : new String[]{longText.toString(), cyrillic.toString(), "водитель@пример.рф", "ÿ", ""}) {
            byte[] sealed = remote.encrypt(text);
            assertEquals(text, local.decrypt(sealed, sealed.length));
        }
    }

    @Test
    public void aBlockOf256BytesOrMoreIsRead() {
        RsaCipher cipher = new RsaCipher();
        byte[] sealed = cipher.encrypt("OK");
        // sealed starts with a 4-byte header before the cipher block; length is the block alone.
        int length = sealed.length - 4;
        // The same block with leading zero bytes: 300 bytes long, the same number.
        byte[] padded = new byte[4 + 300];
        // Header bytes 2 and 3 give 1 × 256 + 44 = 300, the padded size; the real block is copied
        // to the end, so the bytes before it stay zero.
        padded[2] = 1;
        padded[3] = 300 - 256;
        System.arraycopy(sealed, 4, padded, padded.length - length, length);
        assertEquals("OK", cipher.decrypt(padded, padded.length));
    }

    @Test
    public void thePaymentDialogShowsTheDeviceCodeAndCopiesIt() {
        // As the parameter screens' payment buttons call it (those screens do not compile yet).
        Main.ecuCode = 54;
        Main.buildPaymentDialog(main, Main.ecuCode, false).show();
        AlertDialog payment = dialog();
        // The dialog must show the device id, a space and the unit code, so the id followed by "
        // 54"; the copy button must put that same text on the clipboard.
        String code = Main.getDev(main) + " 54";
        assertEquals(code, ((TextView) payment.findViewById(R.id.payment_device)).getText().toString());
        payment.findViewById(R.id.payment_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
