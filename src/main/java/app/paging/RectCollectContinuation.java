/*
 * Stores the suspended state of captureVisibleNode on a ScrollTreeCapturer: bounds, source and
 * target views, an iterator, a collection of rects and a done flag. invokeSuspend saves the resume
 * value, sets the sign bit of stateFlags and re-invokes captureVisibleNode with null arguments,
 * false and this continuation, returning its result directly.
 */
package app.paging;

import android.graphics.Rect;

import app.coroutines.ContinuationImpl;
import app.viewstate.JsonView;

import java.util.Collection;
import java.util.Iterator;

public final class RectCollectContinuation extends ContinuationImpl {
   public Rect bounds;
   public JsonView source;
   public Iterator iterator;
   public Object value;
   public final ScrollTreeCapturer repository;
   public JsonView target;
   public ScrollTreeCapturer helper;
   public Collection rects;
   public boolean done;
   public int stateFlags;

   public RectCollectContinuation(ScrollTreeCapturer repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object resumeValue) {
      this.value = resumeValue;
      // Sign bit marks the continuation as resumed so the suspend function restores its saved state.
      this.stateFlags |= Integer.MIN_VALUE;
      Object result = this.repository.captureVisibleNode(null, null, false, this);
      return result;
   }
}
