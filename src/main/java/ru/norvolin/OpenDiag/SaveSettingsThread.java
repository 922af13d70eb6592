package ru.norvolin.OpenDiag;

import app.settings.DefaultGridTables;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/*
 * Thread that saves the grid tables of the owner fragment to its file
 */
class SaveSettingsThread extends Thread {
	final RadioFragment owner;

	
	/*
	 * The only constructor to get the parent fragment
	 */
	SaveSettingsThread(RadioFragment activity) {
		owner = activity;
	}
	
	
	@Override
	public void run() {
		// The three table fields are read when the thread runs, not when it is constructed.
		try (FileOutputStream fileOutput = new FileOutputStream(owner.file)) {
			//open the output file
			ObjectOutputStream objectOutput = new ObjectOutputStream(fileOutput);

			//create a class instance to store everything
			DefaultGridTables defaultTables = new DefaultGridTables();

			//store the table values
			defaultTables.setPrimaryGrid(owner.tableparam01);
			defaultTables.setSecondaryGrid(owner.tableparam02);
			defaultTables.setTertiaryGrid(owner.tableparam03);

			//write the data
			objectOutput.writeObject(defaultTables);                                     //write data with all tables

			//close the file
			objectOutput.flush();
			objectOutput.close();
		} catch (IOException oFailure) {
			// Failures are only printed, so callers are never told whether the save succeeded.
			oFailure.printStackTrace();
		}
	}
}
