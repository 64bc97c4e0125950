/*
 * Dialog that decides for itself whether to appear. The constructor builds the view and, only when
 * online, subscribes to a database node. onDataChange compares that number with the installed
 * versionCode and calls show. The caller does not need to call show, and a dialog built offline is
 * never shown.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.jalvator.batterysaver.powerbattery.R;

/**
 * Asks the database for the latest version code ("version_code" node) when built, and shows
 * itself when that is newer than the installed version; its button opens the store page.
 */
public class UpdateDialog extends Dialog implements ValueEventListener, View.OnClickListener {

    public UpdateDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update);
        findViewById(R.id.btn_update).setOnClickListener(this);
        findViewById(R.id.btn_later).setOnClickListener(this);
        if (ConnectionUtils.isOnline(context)) {
            // addValueEventListener keeps listening, so a later change of the node can show the
            // dialog again after it was dismissed.
            FirebaseDatabase.getInstance().getReference("version_code").addValueEventListener(this);
        }
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        try {
            // A missing node gives null, which the check below treats as no update.
            Long latest = snapshot.getValue(new VersionTypeToken());
            int installed = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionCode;
            // Example: latest 12 against installed 10 shows the dialog, while 10 or null does
            // nothing; isShowing prevents a second show while it is already up.
            if (latest != null && latest > installed && !isShowing()) {
                show();
            }
        } catch (Exception e) {
            // Any failure, such as a value that cannot become a Long or a failed package lookup,
            // is printed and the dialog stays hidden.
            e.printStackTrace();
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        AppLogger.log("Failed to read the version. " + error.toException());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_update) {
            AppInstallHelper.openStorePage(getContext(), getContext().getPackageName());
        }
        dismiss();
    }
}
