/*
 * Holds the suspended state of collectVisibleItems in fields that carry an iterator, an index and
 * a count, page and row lists, bounds and a second capturer. On resume, invokeSuspend stores the
 * result in value, sets the resume bit in stateFlags and calls collectVisibleItems with null
 * arguments, zero for the int parameter and this object.
 */
package app.paging;

import android.graphics.Rect;

import app.coroutines.ContinuationImpl;
import app.cursor.CursorPosition;

import java.util.Iterator;
import java.util.List;

public final class PageSyncContinuation extends ContinuationImpl {
   public Object value;
   public final UiVerticalScrollNodeSnapshotProvider repository;
   public CursorPosition cursor;
   public Rect bounds;
   public UiVerticalScrollNodeSnapshotProvider helper;
   public ScrollTreeCapturer repository2;
   public Iterator iterator;
   public int index;
   public int count;
   public List pages;
   public List rows;
   public int stateFlags;

   public PageSyncContinuation(UiVerticalScrollNodeSnapshotProvider repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.value = result;
      // Sign bit marks the continuation as resumed so the suspend function restores its saved state.
      this.stateFlags |= Integer.MIN_VALUE;
      return this.repository.collectVisibleItems(null, null, null, 0, null, null, this);
   }
}
