/*
 * Stores which of four type buttons is checked in the fragment's tpSelection field. Any other
 * checked id, including the -1 a cleared group reports, leaves the previous choice in place.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class TypeRadioListener implements RadioGroup.OnCheckedChangeListener {
	
	final ImParamsFragment pf;
	
	TypeRadioListener(ImParamsFragment pf) {
		
		this.pf = pf;
		
	}
	

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		
		switch (checkedId) {
		
		case R.id.buttonTP1:
			
			pf.tpSelection = R.id.buttonTP1;
			
			break;
		
		case R.id.buttonTP2:
			
			pf.tpSelection = R.id.buttonTP2;
			
			break;
		
		case R.id.buttonTP3:
			
			pf.tpSelection = R.id.buttonTP3;
			
			break;
			
		case R.id.buttonTP4:
			
			pf.tpSelection = R.id.buttonTP4;
			
			break;
		
		}
		
	}

}
