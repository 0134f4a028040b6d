/*
 * Carries the saved state of a suspended captureSnapshot call on the repository. The public fields
 * hold values kept across suspension points. On resume, invokeSuspend records the result in input,
 * sets the sign bit of stateFlags and calls captureSnapshot again with this object, returning
 * whatever that call returns.
 */
package app.paging;

import app.coroutines.ContinuationImpl;
import app.cursor.PageCursor;
import app.viewstate.JsonView;

public final class FetchContinuation extends ContinuationImpl {
   public Object value;
   public final UiVerticalScrollNodeSnapshotProvider repository;
   public PageCursor pageCursor;
   public JsonView source;
   public Object input;
   public int stateFlags;

   public FetchContinuation(UiVerticalScrollNodeSnapshotProvider repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The resumed result is stored before re-entry so it is held in this object when
      // captureSnapshot runs again.
      this.input = result;
      // Sign bit marks the continuation as resumed so the suspend function restores its saved state.
      this.stateFlags |= Integer.MIN_VALUE;
      return this.repository.captureSnapshot(this);
   }
}
