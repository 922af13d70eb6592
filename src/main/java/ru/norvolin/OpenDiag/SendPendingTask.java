package ru.norvolin.OpenDiag;

class SendPendingTask implements Runnable {
	final KCanChatService service;
	SendPendingTask(KCanChatService service) {
		this.service = service;
	}
	@Override
	public void run() {
		// Acts only in link state 2. The awaiting flag is cleared first, so one pending reply triggers at
		// most one resend.
		if(this.service.getLinkState() != 2) {
			return;
		}

		if(this.service.awaitingReply) {
			this.service.awaitingReply = false;
			if(Main.selectedUnit != 53) {
				// The threshold is 9 or 8 depending on state; a resend happens above it or when
				// connectionState2 is 1.
				boolean needsResend = Main.connectionState2 > (Main.getState() == Main.COMM_SERIAL || Main.getInterfaceState() == 1 ? 9 : 8);
				if(!needsResend && Main.connectionState2 != 1) {
					return;
				}
				if(this.service.ready) {
					this.service.sendMessage(21, Main.noResponseReply.getBytes().length, -1, Main.noResponseReply.getBytes());
				} else {
					this.service.sendMessage(21, Main.noEchoReply.getBytes().length, -1, Main.noEchoReply.getBytes());
				}
			}
		}
	}
}
