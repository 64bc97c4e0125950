/*
 * Each screen gets its layout from getLayoutId, and onCreate sets and binds it before the
 * subclass's own onCreate code runs. The helpers start screens, show toasts and set up a toolbar.
 * Its back arrow is handled in onOptionsItemSelected, which closes the screen. Both analytics
 * loggers are made per activity in onCreate, so they are null before that call.
 */
package com.jalvator.batterysaver.powerbattery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import com.facebook.appevents.AppEventsLogger;
import com.jalvator.batterysaver.powerbattery.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the layout the subclass names, binds its views, holds the
 * analytics loggers and offers the navigation helpers the screens share.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Public so subclasses and their helpers can log events. Null until onCreate has run.
     */
    public FirebaseAnalytics analytics;
    public AppEventsLogger eventLogger;

    /**
     * The layout this screen shows.
     */
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loggers are made before the layout is set, so a subclass can log from its first line
        // after super.onCreate.
        analytics = FirebaseAnalytics.getInstance(this);
        eventLogger = AppEventsLogger.newLogger(this);
        // Subclasses use their bound views right after super.onCreate, so binding happens here.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
    }

    public void openActivity(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    public void openActivity(Class<?> activityClass, Bundle extras) {
        Intent intent = new Intent(this, activityClass);
        // The bundle's entries are added as extras, so the target reads them with the usual
        // getXxxExtra calls on its intent.
        intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * Opens a screen that shows itself as a dialog.
     */
    public void showDialog(Class<?> dialogClass) {
        // Only starts the activity. Any dialog look comes from the target screen itself.
        openActivity(dialogClass);
    }

    /**
     * Makes the toolbar this screen's action bar, with the title and the back arrow.
     */
    protected void setUpToolbar(Toolbar toolbar, int titleId) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the title and arrow are set only when an action
        // bar exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(titleId));
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
        }
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the arrow set up in setUpToolbar. finish returns to whichever
        // screen opened this one, not to a declared parent. Returning true stops further handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
