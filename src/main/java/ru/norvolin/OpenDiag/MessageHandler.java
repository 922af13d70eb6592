/*
 * Drives the server panel inside Main.mainActivity. A code of zero or less toggles the panel: it
 * is inflated and started if server_layout is absent, and stopped and removed if present. Codes 1
 * and 10 show connection progress. Every other code except 11 shows a status text for codes 2-9
 * and schedules code 11 after five seconds; code 11 stops and removes the panel. Views are looked
 * up by id on each message, and host and port reach the Server only when the panel is created.
 */
package ru.norvolin.OpenDiag;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

class MessageHandler extends Handler {
    final String host;
    final String port;

    MessageHandler(String host, String port) {
        this.host = host;
        this.port = port;
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        // The toggle depends only on whether server_layout is currently in the activity.
        if (msg.what <= 0) {
            if (((LinearLayout) Main.mainActivity.findViewById(R.id.server_layout)) == null) {
                FrameLayout layoutMain = (FrameLayout) Main.mainActivity.findViewById(R.id.container);
                layoutMain.addView(Main.mainActivity.getLayoutInflater().inflate(R.layout.server, (ViewGroup) layoutMain, false));
                Server server = (Server) Main.mainActivity.findViewById(R.id.server_view);
                server.setCredentials(this.host, this.port);
                // start2 is given the shared Main.messageHandler, which receives the status codes
                // handled here.
                server.start2(Main.messageHandler);

            } else {
                ((Server) Main.mainActivity.findViewById(R.id.server_view)).stop();
                // The layout is looked up again after stop; if it is already gone, nothing is
                // removed.
                View view = Main.mainActivity.findViewById(R.id.server_layout);
                if (view == null) {
                    return;
                }
                ((ViewGroup) view.getParent()).removeView(view);
            }
        } else if (msg.what == 1) {
            ((Server) Main.mainActivity.findViewById(R.id.server_view)).setTextValue(Main.mainActivity.getString(R.string.server_connect));
        } else if (msg.what == 10) {
            ((Server) Main.mainActivity.findViewById(R.id.server_view)).setTextValue(Main.mainActivity.getString(R.string.server_connected));
        } else if (msg.what != 11) {
            // Codes 2-9 and anything above 11 land here; unlisted codes change no text but still
            // schedule the close.
            Server server2 = (Server) Main.mainActivity.findViewById(R.id.server_view);
            switch (msg.what) {
                case 2:
                    server2.setTextValue(Main.mainActivity.getString(R.string.server_notconnect));
                    break;
                case 3:
                    server2.setTextValue(Main.mainActivity.getString(R.string.server_bad_stream));
                    break;
                case 4:
                    server2.setTextValue(Main.mainActivity.getString(R.string.server_bad_setcrypt));
                    break;
                case 5:
                    server2.setTextValue(Main.mainActivity.getString(R.string.server_bad_cert));
                    break;
                case 6:
                    server2.setTextValue(Main.mainActivity.getString(R.string.server_bad_email));
                    break;
                case 7:
                    server2.setTextValue(Main.mainActivity.getString(R.string.server_bad_dev_id));
                    break;
                case 8:
                    server2.setTextValue(Main.mainActivity.getString(R.string.server_not_found));
                    break;
                case 9:
                    server2.setTextValue(Main.mainActivity.getString(R.string.server_wait));
                    break;
            }
            // Each message here queues its own code 11; later ones find no view and do nothing
            // because of the null checks below.
            Main.messageHandler.sendEmptyMessageDelayed(11, 5000);
        } else {
            // Both lookups are null-checked, so a code 11 that arrives after the panel has closed
            // has no effect.
            Server server3 = (Server) Main.mainActivity.findViewById(R.id.server_view);
            if (server3 != null) {
                server3.stop();
            }
            View v2 = Main.mainActivity.findViewById(R.id.server_layout);
            if (v2 != null) {
                ((ViewGroup) v2.getParent()).removeView(v2);
            }
        }
    }
}
