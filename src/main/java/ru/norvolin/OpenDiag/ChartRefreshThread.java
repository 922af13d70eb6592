package ru.norvolin.OpenDiag;

class ChartRefreshThread extends Thread {

	final AChartEngine controller;

	ChartRefreshThread(AChartEngine param) {
		super();
		controller = param;
	}

	@Override
	public void run() {
				// Refreshes repeatedly while running stays true. Nothing is refreshed when there
				// are no series.
				while (controller.running) {
					if (controller.series.length > 0) controller.refreshData(false);
				}
	}
}
