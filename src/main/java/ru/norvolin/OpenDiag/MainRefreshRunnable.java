package ru.norvolin.OpenDiag;

class MainRefreshRunnable implements Runnable {
	final Main owner;
	
	MainRefreshRunnable(Main act) {
		owner = act;
	}
	
	@Override
	public void run() {
		// Posted work that only calls start on the shared Main.chatService.
		Main.chatService.start();
	}
}
