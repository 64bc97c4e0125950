package unnamed;

import com.google.firebase.database.GenericTypeIndicator;

/**
 * A subclass is required so the Long type survives erasure when the snapshot is converted.
 */
class VersionTypeToken extends GenericTypeIndicator<Long> {
}
