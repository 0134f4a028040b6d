/*
 * Adds opening and loading a list of entries for a tree node and a long time value to the flush
 * and clear contract.
 */
package app.cache;

import java.util.ArrayList;

import app.masking2.TreeNode;

public interface CacheLoader extends CacheClearable {
   ArrayList loadEntries(TreeNode node, long time);

   void open();
}
