/*
 * Keeps the state of a suspended scrollToItem call, with fields for bounds, a cursor position and
 * a helper provider saved across suspension. On resume, invokeSuspend stores the result in input,
 * marks the resume in stateFlags and re-enters scrollToItem with null arguments and this
 * continuation.
 */
package app.paging;

import android.graphics.Rect;

import app.coroutines.ContinuationImpl;
import app.cursor.CursorPosition;

public final class PageLoadContinuation extends ContinuationImpl {
   public Rect bounds;
   public final UiVerticalScrollNodeSnapshotProvider repository;
   public CursorPosition cursor;
   public UiVerticalScrollNodeSnapshotProvider helper;
   public Object input;
   public int stateFlags;

   public PageLoadContinuation(UiVerticalScrollNodeSnapshotProvider repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.input = result;
      // Sign bit marks the continuation as resumed so the suspend function restores its saved state.
      this.stateFlags |= Integer.MIN_VALUE;
      // Both regular arguments are null here, and only this continuation is passed on.
      return this.repository.scrollToItem(null, null, this);
   }
}
