package ru.norvolin.OpenDiag;

import android.view.View;

class ParamSelectListener implements View.OnClickListener {
	final String[] parts;
	final ParamsFragment14 owner;

	ParamSelectListener(ParamsFragment14 frag, String[] array) {
		owner = frag;
		parts = array;
	}
	
	@Override
	public void onClick(View arg0) 
	{
		// Joins readPrefix, parts[0] and the segment after the first Y in parts[1].
		owner.pendingCommand = owner.readPrefix+parts[0]+
				parts[1].split("Y")[1];
	}
}
