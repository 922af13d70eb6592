package ru.norvolin.OpenDiag;

class MainRefreshRunnable implements Runnable {
	final Main owner;
	
	MainRefreshRunnable(Main act) {
		owner = act;
	}
	
	@Override
	public void run() {
		// Posted work that only calls onConnecting on the shared Main.chatService.
		Main.chatService.onConnecting();
	}
}
