/*
 * Receives a database value as a list of strings and hands it to a background thread that syncs it
 * into the app's stored lists; read failures are only logged.
 */
package unnamed;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.jalvator.batterysaver.powerbattery.activity.MainActivity;

import java.util.List;

public class ConfigValueListener implements ValueEventListener {
    final MainActivity activity;

    public ConfigValueListener(MainActivity activity) {

        this.activity = activity;
    }


    @Override
    public void onCancelled(DatabaseError error) {
        AppLogger.log("Failed to read value. " + error.toException());
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        try {
            // The type token lets getValue build a List<String> despite type erasure.
            List<String> keywords = snapshot.getValue(new StringListTypeToken(this));
            new StringListSyncThread(this, keywords).start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }
}
