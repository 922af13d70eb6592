package ru.norvolin.OpenDiag;

class ScanStepRunnable implements Runnable {
	final Main main;  //have to make the activity member available


	/*
	 * The only constructor
	 */
	ScanStepRunnable(Main activity) {
		main = activity;
	}


	/*
	 * Increment the command index and send the next command
	 */
	@Override
	public void run() {
		main.setBusy2(false);

		// The shared index is advanced before sending, so the command sent is the one after the
		// last sent.
		Main.commandIndex2++;
		main.sendCommand(Main.activeCommands[Main.commandIndex2]);
	}
}
