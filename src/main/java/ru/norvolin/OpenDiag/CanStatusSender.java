package ru.norvolin.OpenDiag;

import java.io.IOException;

class CanStatusSender implements Runnable {
	final KCanChatService service;

    CanStatusSender(KCanChatService service) {
		this.service = service;
	}

	@Override
	public void run() {
		// Acts only when getLinkState() is 2 and a reply is awaited.
		if (service.getLinkState()!=2) return;
		else if (service.awaitingReply) {
			// A positive canStatus ends the wait and sends canOkReply as message 21; otherwise the
			// status request is written again.
			if (service.canStatus>0) {
				service.awaitingReply = false;
				service.sendMessage(21, Main.canOkReply.getBytes().length, -1, Main.canOkReply.getBytes());
			} else {
				int length = 0;
				byte[] bytes = new byte[] { 0x54, 0x00};
				try {
					length = KCanChatService.port.write(bytes, 250);
	                Main.writeLog2("Send CAN status: " + KCanChatService.toHex(bytes, 2) + "\n");
				} catch (IOException e) {
			    	e.printStackTrace();
				}
				// Fewer than 2 bytes written is logged as a driver error.
				if (length < 2) {
	            	Main.writeLog2("Serial: driver write error!\n");
				}
			}
		}
	}
}
