package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * Merges the received strings into AppManager.blockedPackages. It then rebuilds KeywordStore so
 * that it holds exactly the received list.
 */
class StringListSyncThread extends Thread {
  final ConfigValueListener owner;
  final List items;

  StringListSyncThread(ConfigValueListener configValueListener, List list) {
    owner = configValueListener;
    items = list;
  }

  @Override
  public void run() {
    try {
      // Items are added only if at least one of them is missing from the set.
      if (!AppManager.blockedPackages.containsAll(items)) {
        AppManager.blockedPackages.addAll(items);
      }
      // Rebuild the store from the received list
      KeywordStore keywordStore = KeywordStore.getInstance();
      // The store is cleared before refilling. If the list is null or an element isn't a String,
      // the store may be left empty or partly filled.
      keywordStore.clear();
      Iterator it = items.iterator();
      while (it.hasNext()) {
        keywordStore.add((String) it.next());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
