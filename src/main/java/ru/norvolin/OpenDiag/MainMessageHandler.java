/*
 * Handler callback for the main activity that turns numbered messages into UI changes and
 * session-state changes, reading and writing many static fields of Main. What 11 carries a
 * connection state in arg1. Connected (2) resets timers and flags and resumes the step for the
 * saved connection type. States 1 and 3 report progress or loss. State 0 restores the disconnected
 * UI and rebuilds the K-line start-up commands. State 4 resumes whichever reply handler matches
 * the saved connection state. Other what values show toasts, record the device name, add or remove
 * the search and progress overlays, or pass received bytes to handleIncoming.
 */
package ru.norvolin.OpenDiag;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/** Обработчик сообщений для Main.java */
class MainMessageHandler implements Handler.Callback {
  final Main activity;
  MainMessageHandler(Main activity) {
    this.activity = activity;
  }
  @Override
  public boolean handleMessage(Message msg) {
    // Returns true even when skipping, so a message arriving while the activity closes counts as
    // handled and does nothing.
    if(activity.isClosing()) return true;
    switch(msg.what) {
      case 11:
        switch(msg.arg1) {
          case 2: // подключено
            activity.setStatusText(activity.getString(R.string.title_connected_to, Main.deviceName));
            activity.updateConnectMenuItem(true);
            Main.writeLog2("State: connected "+Main.timeFormat.format(System.currentTimeMillis())+"\n");
            Main.writeLog("State: connected "+Main.timeFormat.format(System.currentTimeMillis())+"\n");
            // With auto-detection on, the ECU database rows are loaded. The log line is written
            // only when at least one row exists.
            if(Main.autoDetectEcu > -1 && activity.ecuDatabase != null) {
              activity.ecuDatabase.loadRows();
              if(activity.ecuDatabase.rowCount() > 0) Main.writeLog2("AutoDetectECU: DB\n");
            }
            // Both timestamps get the same instant; the busy-wait below measures from
            // lastBackPressTime.
            Main.lastEventTime = System.currentTimeMillis();
            Main.lastBackPressTime = Main.lastEventTime;
            Main.initSent = false;
            // Manual ECU selection is true only when autoDetectEcu is exactly -1.
            Main.manualEcuSelect = Main.autoDetectEcu == -1;
            activity.setBusy2(false);
            activity.setConnectionState(0);
            while(!Main.messageStack.empty()) Main.messageStack.pop();
            while(System.currentTimeMillis() - Main.lastBackPressTime <= 100L);
            // The stream id returned by playSound is kept in Main.soundStreamId.
            if(activity.isSoundReady())
              Main.soundStreamId = activity.playSound(Main.connectedTone, true);
            // The auto-detect path sets interface state 0, pollCounter 0x10 and row index 0, and
            // clears three flags. It then starts with handleElmReply on an empty reply and returns
            // before the switch on connection type.
            if(Main.autoDetectEcu > -1) {
              Main.setInterfaceState(0);
              Main.pollCounter = 0x10;
              Main.detectRowIndex = 0;
              Main.onAdaptiveFlag = false;
              Main.onSpaceFlag = false;
              Main.onBypassFlag = false;
              activity.handleElmReply("", false);
              return true;
            }
            // Resumes with the handler for the saved connection type. Only COMM_SERIAL, and
            // COMM_KCAN falling through, reach handleProtocolReply below, and only when the
            // interface state is not 1.
            switch(Main.getState()) {
              case Main.COMM_J2534:
                activity.parseResponse("", false);
                return true;
              case Main.COMM_KCAN:
                // COMM_KCAN with interface state BUS_CAN is handled like COMM_J2534. Otherwise it
                // continues into case COMM_SERIAL.
                if(Main.getInterfaceState() == Main.BUS_CAN) {
                  activity.parseResponse("", false);
                  return true;
                }
                // далее как в случае 2
              case Main.COMM_SERIAL:
                if(Main.getInterfaceState() == 1) {
                  activity.handleResultReply("", false);
                  return true;
                }
                // Reached only for COMM_SERIAL, or COMM_KCAN that fell through, when the interface
                // state is not 1. The bypass flag is cleared, and the break leads to
                // handleProtocolReply.
                Main.onBypassFlag = false;
                break;
              // Any connection type not listed restarts from processInitResponse with an empty
              // reply.
              default:
                activity.processInitResponse("", false);
                return true;
            }
            activity.handleProtocolReply("", true);
            break;
          case 1: // подключение
            // The connecting state only updates the status line and both logs.
            activity.showStatus(R.string.title_connecting);
            Main.writeLog2("State: connecting "+Main.timeFormat.format(System.currentTimeMillis())+"\n");
            Main.writeLog("State: connecting "+Main.timeFormat.format(System.currentTimeMillis())+"\n");
            break;
          case 0: // не подключено
            // The null checks let this run when the current layout has no radioGroup or
            // ebu_containet view.
            View rg = activity.findViewById(R.id.radioGroup);
            if(rg != null) rg.setVisibility(View.VISIBLE);
            rg = activity.findViewById(R.id.ebu_containet);
            if(rg != null) rg.setVisibility(View.VISIBLE);
            Main.isSelectingEcu = false;
            Main.isAutoDetecting = false;
            Main.selectedEcu = "";
            Main.timeAutoConnect = 0;
            // Rebuilds the header command as headerPrefix + "81" + pollCounter + dataLow, each as
            // at least two upper-case hex digits. For example pollCounter 0x10 and dataLow 0xF1
            // give headerPrefix + "8110F1".
            Main.klineInitCommands[Main.headerIndex] = Main.headerPrefix+"81"+String.format("%02X", Main.pollCounter)+String.format("%02X", Main.dataLow);
            // The init-address command is initAddressPrefix followed by pollCounter in hex, such
            // as "10" for 0x10.
            Main.klineInitCommands[Main.initAddressIndex] = Main.initAddressPrefix+String.format("%02X", Main.pollCounter);
            // The rebuilt K-line start-up commands become the active commands unless the interface state is
            // 8, the unit is 53 or the first AT command is "ATSI".
            if(Main.getInterfaceState() != Main.BUS_CAN && Main.selectedUnit != 53 && Main.atCommands[0].equals("ATSI") == false)
              Main.activeCommands = Main.klineInitCommands;
            // Clears the session flags before the UI updates. updateCarIcon below receives
            // onSpaceFlag, which is false by this point.
            Main.isMonitoring = false;
            Main.onSpaceFlag = false;
            Main.onAdaptiveFlag = false;
            Main.dialogShown = false;
            Main.diagnosticMode = false;
            activity.setBusy2(false);
            activity.setChildrenEnabled(false);
            activity.showStatus(R.string.title_not_connected);
            activity.updateConnectMenuItem(false);
            activity.updateCarIcon(Main.onSpaceFlag);
            Main.writeLog2("State: none "+Main.timeFormat.format(System.currentTimeMillis())+"\n");
            Main.writeLog("State: none "+Main.timeFormat.format(System.currentTimeMillis())+"\n");
            break;
          case 3: // переподключение
            activity.showStatus(R.string.title_reconnecting);
            Main.writeLog2("State: reconnecting "+Main.timeFormat.format(System.currentTimeMillis())+"\n");
            Main.writeLog("State: reconnecting "+Main.timeFormat.format(System.currentTimeMillis())+"\n");
            // The lost-connection dialog is shown unless offShowDialogOnSpace is set, in which
            // case a short message is shown. shutdownSession runs in both cases.
            if(Main.offShowDialogOnSpace == false) activity.showLostConnectDialog();
            else activity.showMessageRes(R.string.lost_connect);
            activity.shutdownSession();
            break;
          case 4: // переподключился
            activity.setStatusText(activity.getString(R.string.title_connected_to, Main.deviceName));
            activity.updateConnectMenuItem(true);
            Main.writeLog2("State: reconnected "+Main.timeFormat.format(System.currentTimeMillis())+"\n");
            Main.writeLog("State: reconnected "+Main.timeFormat.format(System.currentTimeMillis())+"\n");
            // The reconnected state sets the same timestamps as connected, marks the link as up
            // (onSpaceFlag true) and clears the sending and bypass flags, then re-enables the
            // child views.
            Main.lastEventTime = System.currentTimeMillis();
            Main.lastBackPressTime = Main.lastEventTime;
            Main.isSending = false;
            Main.onSpaceFlag = true;
            Main.onBypassFlag = false;
            activity.updateCarIcon(true);
            activity.setChildrenEnabled(true);
            activity.setBusy2(false);
            // Resumes the interrupted step with an empty reply. Each state from 2 to 19 maps to
            // exactly one call, and 12 posts a refresh instead. States 0, 1 and values outside
            // 2..19 do nothing.
            switch(activity.getConnectionState()) {
              case 2:
                activity.processInitResponse("", false);
                break;
              case 3:
                activity.sendCommand("", false);
                break;
              case 4:
                activity.processConnectReply("", false);
                break;
              case 5:
                activity.processProtocolReply("", false);
                break;
              case 6:
                activity.handleProtocolReply("", true);
                break;
              case 7:
                activity.handleResultReply("", false);
                break;
              case 8:
                activity.onDataResponse("", false);
                break;
              case 9:
                activity.parseDataResponse("", false);
                break;
              case 10:
                activity.parseResponse("", false);
                break;
              case 11:
                activity.handleElmReply("", false);
                break;
              case 13:
                activity.handleQueryReply("", false);
                break;
              case 14:
                activity.handleResponse("", false);
                break;
              case 15:
                activity.handleSearch("", false);
                break;
              case 16:
                activity.handleQueryResult("", false);
                break;
              case 12:
                activity.postRefresh(0);
                break;
              case 17:
                activity.processInput("", false);
                break;
              case 18:
                activity.handleSecurityAccess("", false);
                break;
              case 19:
                activity.sendQueued("", false);
                break;
            }
            break;
        }
        break;
      case 15:
        // The toast text comes from the "toast" key of the message bundle.
        activity.showMessage(msg.getData().getString("toast"));
        break;
      case 14: // получение имени устройства
        // A missing name keeps the previous Main.deviceName for the message.
        String deviceName = msg.getData().getString("device_name");
        if(deviceName != null)
          Main.deviceName = deviceName;
        activity.showMessage(activity.getString(R.string.connected_to) + " " + Main.deviceName);
        break;
      case 17:
        // What 17 enables the unchecked buttons; what 18 stops the diagnostic.
        activity.setUncheckedButtonsEnabled(true);
        break;
      case 18:
        activity.stopDiagnostic();
        break;
      case 19:
        // arg1 1 adds the search overlay to the container, and 0 removes it. Any other arg1 is
        // ignored.
        switch(msg.arg1) {
          case 1:
            // The overlay is added only if progress_search is not already present, so repeated
            // messages never stack copies.
            if((LinearLayout)activity.findViewById(R.id.progress_search) != null) break;
            FrameLayout container = (FrameLayout)activity.findViewById(R.id.container);
            container.addView(activity.getLayoutInflater().inflate(R.layout.search, container, false));
            break;
          case 0:
            View searchLayout = activity.findViewById(R.id.progress_search);
            if(searchLayout != null) ((ViewGroup)searchLayout.getParent()).removeView(searchLayout);
            break;
        }
        break;
      case 16:
        switch(msg.arg1) {
          case 7:
            // The progress overlay is inflated on the first arg1 7 message. Each such message then
            // sets the progress from Main.counter and Main.lastLength.
            if((LinearLayout)activity.findViewById(R.id.progress_layout) == null) {
              FrameLayout container = (FrameLayout)activity.findViewById(R.id.container);
              container.addView(activity.getLayoutInflater().inflate(R.layout.progress, container, false));
            }
            ((Progress)activity.findViewById(R.id.progress_view)).setProgress(Main.counter, Main.lastLength);
            break;
          case 6:
            View progressLayout = activity.findViewById(R.id.progress_layout);
            if(progressLayout != null) ((ViewGroup)progressLayout.getParent()).removeView(progressLayout);
            break;
        }
        break;
      case 21:
        // Busy is cleared for every what 21 message. Received data is dropped entirely while the
        // connection state is 0.
        activity.setBusy2(false);
        if(activity.getConnectionState() != 0) {
          // A null obj or an arg1 of 0 is handed on as Main.emptyReply instead of an empty string.
          if(msg.obj != null && msg.arg1 != 0) {
            byte[] readBuf = (byte[])msg.obj;
            // строим строку из массива байтов
            int idxLen = msg.arg1;
            // arg1 is the byte count. Trailing CR/LF is trimmed except on raw adapters, where
            // the reply passes through untrimmed apart from upper-casing.
            if(!Main.rawAdapter())
              while(idxLen > 0 && (readBuf[idxLen - 1] == '\r' || readBuf[idxLen - 1] == '\n'))
                idxLen--;
            // arg1 must not exceed readBuf.length. For example the bytes "41 0C\r\n" with arg1 7
            // become "41 0C", but a raw adapter passes all 7 bytes on. The bytes are decoded with
            // the default charset and upper-cased with the default locale.
            activity.handleIncoming(new String(readBuf, 0, idxLen).toUpperCase());
          } else
            activity.handleIncoming(Main.emptyReply);
        }
        break;
    }
    return true;
  }
}
