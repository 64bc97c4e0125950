/*
 * Shows a duration as hour and minute numbers in two ScrollNumberView children from the
 * scroll_time_view layout. Both setters split a count of seconds into whole hours and the whole
 * minutes left over. They push those to the two child views and keep the raw seconds for
 * getCurrentSeconds. setTimeWithCallback also schedules a ScrollTimeEndRunnable half a second
 * later. The child views are looked up in onFinishInflate, so neither setter may run before that.
 */
package com.jalvator.batterysaver.powerbattery.optimize.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jalvator.batterysaver.powerbattery.BatteryApplication;
import com.jalvator.batterysaver.powerbattery.R;

import unnamed.AnimationEndAdapter;
import unnamed.ScrollTimeEndRunnable;

public class DXScrollTimeView extends LinearLayout {
	
	private ScrollNumberView hourView;
	private ScrollNumberView minuteView;
	private int hours;
	private int minutes;
	private int seconds;
	
	public DXScrollTimeView(Context context) {
		super(context);
		initView(context);
	}

	public DXScrollTimeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public DXScrollTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}
	
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public DXScrollTimeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView(context);
	}
	
	private void initView(Context context) {
		// load content
		inflate(context, R.layout.scroll_time_view, this);
	}

	/**
	 * Example: 3725 gives h = 1, leaves 125, then m = 2. The 5 leftover seconds are not shown,
	 * while the field keeps 3725. Negative input passes neither check and shows 0 and 0.
	 */
	public void setTimeWithCallback(int seconds, AnimationEndAdapter callback) {
		this.seconds = seconds;
		
		int h = 0;
		int m = 0;
		if(seconds >= 60 * 60){
			h = seconds / (60 * 60);
			seconds -= h * (60 * 60);
		}
		if(seconds >= 60){
			m = seconds / 60;
		}
		
		hourView.setNumber(h);
		minuteView.setNumber(m);
		
		hours = h;
		minutes = m;
		
		if(callback != null){
			// With a null callback nothing is scheduled. Otherwise the runnable is posted 500 ms
			// after the numbers are set.
			BatteryApplication.postDelayed(new ScrollTimeEndRunnable(this, callback), 500L);
		}
	}
	
	public int getCurrentSeconds() {
		return seconds;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		hours = 0;
		minutes = 0;
		
		hourView = (ScrollNumberView) findViewById(R.id.scroll_hour_number);
		minuteView = (ScrollNumberView) findViewById(R.id.scroll_minute_number);
	}
	
	/**
	 * Same split and view updates as setTimeWithCallback, without scheduling anything.
	 */
	public void setTime(int seconds) {
		this.seconds = seconds;
		
		int h = 0;
		int m = 0;
		if(seconds >= 60 * 60){
			h = seconds / (60 * 60);
			seconds -= h * (60 * 60);
		}
		if(seconds >= 60){
			m = seconds / 60;
		}
		
		hourView.setNumber(h);
		minuteView.setNumber(m);
		
		hours = h;
		minutes = m;
	}
}
