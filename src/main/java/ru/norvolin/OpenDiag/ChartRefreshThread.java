package ru.norvolin.OpenDiag;

class ChartRefreshThread extends Thread {

	final AChartEngine controller;

	ChartRefreshThread(AChartEngine param) {
		super();
		controller = param;
	}

	@Override
	public void run() {
				// Refreshes every 50 ms while running stays true (the pause lets it see the rows
				// another thread adds). Nothing is refreshed when there are no series.
				while (controller.running) {
					if (controller.series.length > 0) controller.refreshData(false);
					try { Thread.sleep(50); } catch (InterruptedException e) { return; }
				}
	}
}
