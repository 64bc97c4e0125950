/*
 * Uses CountDownTimer only for its ticks: each tick formats the current time in the default locale
 * and pushes hour, minute and day into the charging screen. Nothing happens on finish, so the
 * clock stops updating once the timer's span has run out.
 */
package unnamed;

import android.os.CountDownTimer;

import com.jalvator.batterysaver.powerbattery.activity.ChargingSmartActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Clock of the charging screen: every tick writes the current time (hours:minutes) and day into
 * the screen's texts.
 */
public class ChargingCountDownTimer extends CountDownTimer {
    final ChargingSmartActivity activity;

    public ChargingCountDownTimer(ChargingSmartActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Date now = new Date();
        // At 09:05 the two formats give "09" and "05", shown as "09:05"; HH is the 24-hour clock.
        ChargingSmartActivity.setHourText(this.activity, new SimpleDateFormat("HH", Locale.getDefault()).format(now));
        ChargingSmartActivity.setMinuteText(this.activity, new SimpleDateFormat("mm", Locale.getDefault()).format(now));
        // EEEE gives the full weekday name and MMMM the full month name, in the device language.
        ChargingSmartActivity.setDayText(this.activity, new SimpleDateFormat("EEEE, d MMMM", Locale.getDefault()).format(now));
        this.activity.textTime.setText(ChargingSmartActivity.getHourText(this.activity) + ":" + ChargingSmartActivity.getMinuteText(this.activity));
        this.activity.textDay.setText(ChargingSmartActivity.getDayText(this.activity));
    }

    @Override
    public void onFinish() {
    }
}
