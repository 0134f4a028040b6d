/*
 * Writes each entry of the activity's fragment back stack to the debug log as
 * BACKSTACK(index):name under tag f. The attach and detach callbacks of the interface are left
 * empty.
 */
package app.ui;

import app.fragment.BaseFragment;
import app.fragment.BuildEmployeurCoroutine;
import app.fragment.FragmentTransactionCompat;

import android.util.Log;

import java.util.ArrayList;

public final class BackStackLogger implements BuildEmployeurCoroutine {
   public final BaseActivity activity;

   public BackStackLogger(BaseActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onFragmentDetached(BaseFragment fragment, boolean pop) {
   }

   @Override
   public final void onFragmentAttached(BaseFragment fragment, boolean pop) {
   }

   @Override
   public final void logBackStack() {
      int count = 0;

      while(true) {
         BaseActivity activity = this.activity;
         // The back stack is fetched again on every pass, and a null list counts as size zero,
         // which ends the loop at once.
         ArrayList transactions = activity.getSupportFragmentManager().backStack;
         int size;
         if (transactions != null) {
            size = transactions.size();
         } else {
            size = 0;
         }

         // For example, with three entries the loop logs indexes 0, 1 and 2, then returns when
         // count reaches 3.
         if (count >= size) {
            return;
         }

         StringBuilder builder = new StringBuilder("BACKSTACK(");
         builder.append(count);
         builder.append("):");
         builder.append(((FragmentTransactionCompat)activity.getSupportFragmentManager().backStack.get(count)).name);
         Log.d("f", builder.toString());
         ++count;
      }
   }
}
