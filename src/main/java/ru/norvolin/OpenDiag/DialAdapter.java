/*
 * Feeds up to six square dial cells to a grid, each showing a label, the newest logged value and a
 * dial scaled from that series' logged minimum and maximum. getView inflates a cell and tags it
 * with a CellHolder once, writes the current value trimmed to three decimals, sets the dial range,
 * then adds the newest point. All values come from FloatArrayUtil, whose last float row is read at
 * index position+1, so index 0 of that row is never shown.
 */
package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;

class DialAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	
	/**
	 * Edge of each square cell in pixels, taken once from the dial's column width at construction.
	 */
	int itemWidth;

	final AChartDial dial;

	DialAdapter(AChartDial dial) {
		this.dial = dial;
		this.inflater = LayoutInflater.from(dial.context);
		this.itemWidth = dial.computeColumnWidth();
	}
	
	/**
	 * Rounds a positive value up to the next scale step (0.5, 1.5, 3, 5, 10, then whole tens,
	 * hundreds and so on), e.g. 37 becomes 40 and 250 becomes 300; values exactly on a band edge
	 * such as 10 or 100, and values of a million or more, come back unchanged.
	 */
	private double roundUpToStep(double value) {
		double retValue = value;

		if (value>0 && value<0.5) {
			retValue = 0.5;
		}
		if (value>0.5 && value<1.5) {
			retValue = 1.5;
		}
		if (value>1.5 && value<3) {
			retValue = 3;
		}
		if (value>3 && value<5) {
			retValue = 5;
		}			
		if (value>5 && value<10) {
			retValue = 10;
		}
		if (value>10 && value<100) {
			double d = Math.ceil(value/10);
			retValue = d * 10;
		}
		if (value>100 && value<1000) {
			double d = Math.ceil(value/100);
			retValue = d * 100;
		}
		if (value>1000 && value<10000) {
			double d = Math.ceil(value/1000);
			retValue = d * 1000;
		}
		if (value>10000 && value<100000) {
			double d = Math.ceil(value/10000);
			retValue = d * 10000;
		}
		if (value>100000 && value<1000000) {
			double d = Math.ceil(value/100000);
			retValue = d * 100000;
		}
		return retValue;
	}
	
	/**
	 * Mirror of roundUpToStep for negative values, e.g. -37 becomes -40; band edges and values of
	 * minus a million or below pass through unchanged.
	 */
	private double roundDownToStep(double value) {
		double retValue = value;

		if (value<0 && value>-0.5) {
			retValue = -0.5;
		}
		if (value<-0.5 && value>-1.5) {
			retValue = -1.5;
		}
		if (value<-1.5 && value>-3) {
			retValue = -3;
		}
		if (value<-3 && value>-5) {
			retValue = -5;
		}			
		if (value<-5 && value>-10) {
			retValue = -10;
		}
		if (value<-10 && value>-100) {
			double d = Math.floor(value/10.0);
			retValue = d * 10;
		}
		if (value<-100 && value>-1000) {
			double d = Math.floor(value/100);
			retValue = d * 100;
		}
		if (value<-1000 && value>-10000) {
			double d = Math.floor(value/1000);
			retValue = d * 1000;
		}
		if (value<-10000 && value>-100000) {
			double d = Math.floor(value/10000);
			retValue = d * 10000;
		}
		if (value<-100000 && value>-1000000) {
			double d = Math.floor(value/100000);
			retValue = d * 100000;
		}
		return retValue;
	}	
	
	public void refresh() {
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Caps the grid at six cells, however many series are logged.
		return FloatArrayUtil.stringCount()>6
				? 6
				: FloatArrayUtil.stringCount();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("SetTextI18n")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// creates the view if it's not been done already
		// When a view can no longer be seen, it will show up in
		// the convertView passed into getView.
		// It's a "recyclable view."
		// So, reuse it is possible!!!
		CellHolder holder;
		// A plain TextView or bare dial view can arrive here, and neither carries a CellHolder
		// tag, so such views are replaced by a freshly inflated cell.
		if (convertView == null || convertView instanceof TextView || convertView instanceof AChartDialView) {
			convertView = inflater.inflate(R.layout.achartdial, parent, false);

			convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));

			holder = new CellHolder(this);
			holder.labelView = (TextView) convertView.findViewById(R.id.nameDial); // this is our R.layout.achartdial file
			holder.labelView.setTextColor(Color.GRAY);

			holder.valueView = (TextView) convertView.findViewById(R.id.valueDial);
			holder.valueView.setTextColor(Color.GRAY);

			holder.row = (LinearLayout) convertView.findViewById(R.id.viewDial);

			convertView.setTag(holder);
		}

		holder = (CellHolder) convertView.getTag();
		// Text already stored on the holder overrides the series name.
		holder.labelView.setText(holder.text==null
				? FloatArrayUtil.getString(position)
				: holder.text);
		
		try {
			// Expands scientific notation before trimming, e.g. 1.0E-5 becomes 0.000010 and then
			// 0.000, and 12.34567 shows as 12.345; a row too short for this position leaves the
			// old text.
			String str = Double.toString(FloatArrayUtil.getFloats(FloatArrayUtil.floatCount()-1)[position+1]);
			if (str.indexOf('E') >= 0) {
				str = new BigDecimal(str).toPlainString();
			}
			
			int indexOfDot = str.indexOf(".");
			if (indexOfDot>=0) {
				if (str.substring(indexOfDot).length()>4) {
					str = str.substring(0, indexOfDot + 4);
				}
			}
			holder.valueView.setText(str);
		} catch (IndexOutOfBoundsException e) { }

		// set the dial scale from the logged range
		if (holder.peak == 0 && holder.total == 0) {
			// Runs only while the holder's peak and total are both zero. A range crossing zero is
			// rounded outward and made symmetric on the larger side, e.g. -3.2 and 7 become -5 and
			// 10, then -10 to 10; a one-sided range pins its other end to 0, and an all-zero range
			// becomes -5 to 5.
			double min = FloatArrayUtil.getMin(position);
			double max = FloatArrayUtil.getMax(position);
			if (min<0 && max>0) {
				min = roundDownToStep(min);
				max = roundUpToStep(max);
				double doubleMin = min * -1;
				if (doubleMin > max) {
					max = doubleMin;
				} else {
					min = max * -1;
				}
			} else if (min>=0 && max>0){
				min = 0;
				max = roundUpToStep(max);
			} else if (min<0 && max<=0) {
				max = 0;
				min = roundDownToStep(min);
			} else if (min==0 && max==0) {
				min = -5;
				max = +5;
			}
			
			((AChartDialView)holder.row).setMin(min);
			((AChartDialView)holder.row).setMax(max);
		}
		// Appends the same newest value to the dial under the series name; a short row skips the
		// point.
		try {
			((AChartDialView)holder.row).addPoint(FloatArrayUtil.getString(position), FloatArrayUtil.getFloats(FloatArrayUtil.floatCount()-1)[position+1]);
		}catch (IndexOutOfBoundsException e) {
		}

		return convertView;
	}

}
