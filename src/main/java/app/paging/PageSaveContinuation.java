/*
 * Saves the locals of a suspended runScrollCapture call: an offset, bounds, a JSON view source, a
 * row list, two cursor objects and an index. invokeSuspend is the resume entry point. It stores
 * the result in value, sets the sign bit of stateFlags and calls runScrollCapture again, passing
 * null arguments and this continuation.
 */
package app.paging;

import android.graphics.Rect;

import app.coroutines.ContinuationImpl;
import app.cursor.CursorPosition;
import app.cursor.PageCursor;
import app.viewstate.JsonView;

import java.util.List;

public final class PageSaveContinuation extends ContinuationImpl {
   public Object value;
   public int stateFlags;
   public final UiVerticalScrollNodeSnapshotProvider repository;
   public UiVerticalScrollNodeSnapshotProvider helper;
   public long offset;
   public Rect bounds;
   public JsonView source;
   public List rows;
   public PageCursor cursor;
   public CursorPosition pageCursor;
   public int index;

   public PageSaveContinuation(UiVerticalScrollNodeSnapshotProvider repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.value = result;
      // Sign bit marks the continuation as resumed so the suspend function restores its saved state.
      this.stateFlags |= Integer.MIN_VALUE;
      return this.repository.runScrollCapture(null, null, this);
   }
}
