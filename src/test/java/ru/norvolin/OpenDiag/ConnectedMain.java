package ru.norvolin.OpenDiag;

import org.junit.After;
import org.junit.Before;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertTrue;

/** Main started and connected over Wi-Fi to the adapter stand-in, with its logs open; the tests' shared start. */
abstract class ConnectedMain {

    ActivityController<Main> controller;
    Main main;
    Process adapter;
    int port;

    @Before
    public void connect() throws Exception {
        controller = Host.startMain();
        main = controller.get();
        port = Host.freePort();
        adapter = Host.startAdapter(port);
        main.createLogFiles();
        assertTrue(Host.connectWifi(main, port));
    }

    @After
    public void disconnect() {
        main.stopConnection();
        controller.pause().stop().destroy();
        adapter.destroy();
    }
}
