package app.paging;

import app.coroutines.ContinuationImpl;

/**
 * Saved state for one suspension of captureNode; the fields hold locals across the suspend point
 * and are read back when resumed.
 */
public final class PageFetchContinuation extends ContinuationImpl {
   public Object pageKey;
   public Object pageValue;
   public Object pageItems;
   public final ScrollTreeCapturer repository;
   public int stateFlags;

   public PageFetchContinuation(ScrollTreeCapturer repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.pageValue = result;
      // Sign bit marks the continuation as resumed so the suspend function restores its saved state.
      this.stateFlags |= Integer.MIN_VALUE;
      // Nulls and false are placeholders; the resumed call restores its real inputs from this
      // continuation.
      return this.repository.captureNode(null, null, false, this);
   }
}
