/*
 * Pairs a mutable int count with a lock created per instance.
 */
package app.cache2;

import java.util.concurrent.locks.ReentrantLock;

public final class LockedCounter {
   public int count;
   public final ReentrantLock lock;

   public LockedCounter() {
      this.lock = new ReentrantLock();
   }
}
