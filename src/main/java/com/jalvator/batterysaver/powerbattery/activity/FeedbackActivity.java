/*
 * Binds the toolbar and the text field through the base class, then waits for the send button.
 * sendFeedback builds a mailto intent with the subject, the typed text and the app's version name
 * from DeviceSettingsHelper. It passes that intent through a chooser and then finishes the
 * activity.
 */
package com.jalvator.batterysaver.powerbattery.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvator.batterysaver.powerbattery.R;

import unnamed.DeviceSettingsHelper;

/**
 * Feedback form. The send button hands the typed text to an e-mail app, addressed to the
 * developer, and closes the screen.
 */
public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.edt_content)
    public EditText mEdtContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar(mToolbar, R.string.feedback_title);
    }

    /**
     * The subject names the app and its version, so the developer can tell the reports apart. A
     * chooser is used, so a device without an e-mail app shows an empty chooser instead of
     * crashing.
     */
    @OnClick(R.id.btn_send_feedback)
    public void sendFeedback() {
        // ACTION_SENDTO with a mailto URI lists only apps that handle mailto links, not every app
        // that can share text.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " "
                + DeviceSettingsHelper.getAppVersionName(this));
        // The text is read at the moment of the tap, so an empty field sends an empty body.
        intent.putExtra(Intent.EXTRA_TEXT, mEdtContent.getText().toString());
        startActivity(Intent.createChooser(intent, getString(R.string.feedback_title)));
        // Finishing right after the chooser starts means returning from the mail app does not show
        // the form again.
        finish();
    }
}
