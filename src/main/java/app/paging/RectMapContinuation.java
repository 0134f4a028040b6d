/*
 * Keeps the saved locals of a suspended captureScrollTree call on a ScrollTreeCapturer, including
 * bounds, a source view, an iterator and a rect collection. On resume, invokeSuspend records the
 * result in input, sets the sign bit of stateFlags and re-enters captureScrollTree with this
 * continuation as its only argument.
 */
package app.paging;

import android.graphics.Rect;

import app.coroutines.ContinuationImpl;
import app.viewstate.JsonView;

import java.util.Collection;
import java.util.Iterator;

public final class RectMapContinuation extends ContinuationImpl {
   public Object value;
   public Rect bounds;
   public JsonView source;
   public Iterator iterator;
   public Object input;
   public final ScrollTreeCapturer repository;
   public ScrollTreeCapturer helper;
   public Collection rects;
   public int stateFlags;

   public RectMapContinuation(ScrollTreeCapturer repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.input = result;
      // Sign bit marks the continuation as resumed so the suspend function restores its saved state.
      this.stateFlags |= Integer.MIN_VALUE;
      return this.repository.captureScrollTree(this);
   }
}
