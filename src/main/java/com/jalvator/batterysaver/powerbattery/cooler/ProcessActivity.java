/*
 * Shows the current CPU temperature, with a unit label from the BatteryPrefs preference, above a
 * list of processes from ProcessDataQuery shown through a ProcessListAdapter. Tapping the
 * cool-down button records the time, asks ProcessKiller to kill processes with type 3, and 200 ms
 * later runs ProcessCoolDownStarter. That starter reaches openActivity through the static
 * accessor.
 */
package com.jalvator.batterysaver.powerbattery.cooler;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.xxa.systempanel.data.Exclusions;
import com.github.xxa.systempanel.data.ProcessDataQuery;
import com.github.xxa.systempanel.device.Cpu;
import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.activity.BaseActivity;

import java.text.DecimalFormat;

import unnamed.BatteryPrefs;
import unnamed.ProcessCoolDownStarter;
import unnamed.ProcessKiller;
import unnamed.ProcessListAdapter;

import util.MathUtil;

public class ProcessActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.cpu_temp)
    public TextView mCpuTemp;

    @BindView(R.id.cpu_temp_unit)
    public TextView mCpuTempUnit;

    @BindView(R.id.process)
    public ListView mListProcess;

    private ProcessListAdapter processAdapter;
    /**
     * "#.#" keeps at most one decimal and drops a trailing zero, so 41.26 shows as 41.3 and 40.0
     * as 40.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#.#");

    // Accessor used by the delayed starter outside this package.
    public static void openActivity(ProcessActivity activity, Class activityClass, Bundle bundle) {
        activity.openActivity(activityClass, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_process;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @OnClick(R.id.cool_down)
    public void coolDown() {
        runOptimization(3);
    }

    private void runOptimization(int type) {
        // cache lai thoi gian da optimization
        BatteryPrefs.getInstance(this).setLastCoolDownTime(System.currentTimeMillis());
        new ProcessKiller(this).killProcesses(type);
        // Posting on the list view runs the starter on the UI thread 200 ms after the kill call
        // has returned.
        mListProcess.postDelayed(new ProcessCoolDownStarter(this), 200);

    }


    private void setupViews() {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.cooler_title));
        }

        // The unit label follows the Fahrenheit preference; the number itself is filled in further
        // down.
        mCpuTempUnit.setText(BatteryPrefs.getInstance(this).isFahrenheit() ? getString(R.string.fahrenheit) : getString(R.string.celsius));

        Exclusions.isExcluded(this, "");

        processAdapter = new ProcessListAdapter(this);

        // Processes are loaded before the adapter is attached, so the list's first draw already
        // has them.
        processAdapter.setProcesses(new ProcessDataQuery(this).update(true));

        mListProcess.setAdapter(processAdapter);

        // If reading or converting the temperature throws, the error is printed and the
        // temperature text keeps its layout value.
        try {
            double temperature = MathUtil.getRealTemp(Cpu.getTemperature());
            mCpuTemp.setText(decimalFormat.format(temperature));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen instead of passing the item on.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
