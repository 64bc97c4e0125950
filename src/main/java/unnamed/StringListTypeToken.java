/*
 * Subclassing GenericTypeIndicator captures List<String> so database snapshots can be read as
 * string lists.
 */
package unnamed;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.List;

class StringListTypeToken extends GenericTypeIndicator<List<String>> {
  final ConfigValueListener owner;

  StringListTypeToken(ConfigValueListener owner) {
    this.owner = owner;
  }
}
