package ru.norvolin.OpenDiag;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;

/**
 * Layout holding one needle dial. Each addPoint replaces the single labelled value in its dataset.
 */
public class AChartDialView extends LinearLayout{

    u.a_2 dataSet = new u.a_2("");
    v.d_2 renderer = null;
    GraphicalView chartView = null;

    public AChartDialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderer = new v.d_2();
        dataSet.a("", 0);
        v.e_2 needleRenderer = new v.e_2();
        needleRenderer.f(Color.GREEN);
        renderer.b(needleRenderer);
        renderer.Y(new int[] { 0, 0, 0, 0 });
        renderer.W(renderer.j() * 1.5f);
        renderer.i0(false);
        renderer.y0(new v.c_2[] { v.c_2.NEEDLE });
        // These are the same setters that setMin and setMax call. The 0..8500 range applies until
        // those are used.
        renderer.x0(0);
        renderer.w0(8500);
        renderer.T(false);
        renderer.Z(false);
        renderer.m0(false);
        chartView = ChartFactory.d(context, dataSet, renderer);
        addView(chartView);
    }

    public void addPoint(String label, double value){
        dataSet.b();
        dataSet.a(label, value);
        chartView.a();
    }

    public void setMax(double value){
        renderer.w0(value);
    }

    public void setMin(double value){
        renderer.x0(value);
    }

    public void setTextSize(float value){
        // Scales by Main.scaleFactor. For example, 18 at scaleFactor 2 gives 18*2*0.65+0.5 = 23.9.
        renderer.W(value*Main.scaleFactor*0.65f+0.5f);
    }

}
