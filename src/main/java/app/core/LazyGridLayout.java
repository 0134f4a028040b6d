/*
 * Composes a lazy grid. It first records which of its arguments changed and skips the whole body
 * when none can have. Otherwise it remembers an item provider, a semantic state, a coroutine scope
 * and a measure policy, rebuilding each one only when the arguments it reads change. It then
 * builds the modifier chain from the grid state and scroll settings and passes the provider,
 * modifier, prefetch state and measure policy to LazyLayoutHost.render. Last, it stores a restart
 * block that replays the call with the same arguments.
 */
package app.core;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.lazy.grid.LazyGridState;

public abstract class LazyGridLayout {
    public static final void LazyGrid(app.ui.UiModifier modifier, LazyGridState gridState, app.grid.GridCells cells,
            app.layout.ContentPadding contentPadding, boolean reverseLayout, boolean isVertical,
            app.gestures.FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect,
            app.layout.VerticalArrangement verticalArrangement, app.layout.HorizontalArrangement horizontalArrangement,
            app.functions.Invoker invoker, app.runtime.Composer composer, int changed, int changed1) {
        app.runtime.ComposerImpl s = (app.runtime.ComposerImpl) composer;
        // The group key must stay the same across compositions, and this call is paired with
        // endRestartGroup at the end.
        s.startRestartGroup(708740370);
        // Collect which arguments changed since the previous composition.
        int dirty;
        // Each argument has a 3-bit slot starting at bit 1, where 4 marks changed and 2 marks
        // unchanged. When the caller left the slot empty, the composer compares the value itself.
        // For gridState, in the second slot, that comparison adds 32 (changed) or 16 (unchanged).
        if ((changed & 6) == 0) {
            dirty = (s.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // 16 is the unchanged marker for the second slot, reused below for invoker in dirty1.
        int unchangedMask = 16;
        if ((changed & 0x30) == 0) {
            dirty |= s.changed(gridState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // When bit 0x200 is set, cells is compared with changedInstance instead of changed.
            dirty |= ((changed & 0x200) == 0 ? s.changed(cells) : s.changedInstance(cells)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= s.changed(contentPadding) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= s.changedFlag(reverseLayout) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= s.changedFlag(isVertical) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= s.changed(flingBehavior) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= s.changedFlag(userScrollEnabled) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= s.changed(overscrollEffect) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= s.changed(verticalArrangement) ? 536870912 : 268435456;
        }
        int dirty1;
        // dirty1 holds the last two arguments: horizontalArrangement in its first slot and invoker
        // in its second.
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (s.changed(horizontalArrangement) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= s.changedInstance(invoker) ? 32 : unchangedMask;
        }
        // The masks pick the force bit plus the unchanged bit of every slot. If all ten slots of
        // dirty and both slots of dirty1 read unchanged (dirty masked to 0x12492492 and dirty1
        // masked to 0x12), the composer may skip to the end of the group.
        if (s.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18)) {
            s.startDefaults();
            app.ui.UiModifier extraModifier = app.ui.ModifierDefaults.empty;
            if ((changed & 1) != 0 && !s.defaultsInvalid()) {
                s.skipToGroupEnd();
            }
            s.endDefaults();
            // Shifting by 3 moves the gridState slot down to bits 1-3; adding dirty1 & 0x70 places
            // invoker in the second slot.
            int shifted = dirty >> 3;
            int stateBits = shifted & 0xe;
            int stateAndContentBits = stateBits | dirty1 & 0x70;
            // The invoker is read through an updated state, so the provider picks up new content
            // without being rebuilt. That is why only the gridState slot decides providerInvalid.
            app.runtime.StateHolder latestContent = app.runtime.RuntimeHelpers.rememberUpdated(invoker, s);
            // Slot 4 invalidates without asking the composer, slot 2 keeps the remembered value,
            // and slot 0 (uncertain) asks changed(gridState).
            int providerInvalid = (stateAndContentBits & 0xe ^ 6) > 4 && s.changed(gridState) || (stateAndContentBits & 6) == 4 ? 1 : 0;
            // Each rememberedValue call takes the next slot, so these reads must run in the same
            // order on every pass; reordering or inserting one shifts every later slot.
            Object provider = s.rememberedValue();
            app.runtime.EmptyMarker empty = app.runtime.ComposerDefaults.empty;
            if (providerInvalid != 0 || provider == empty) {
                app.state.StateReader reader = new app.state.StateReader(latestContent, 1);
                app.capture.EqualityPolicy policy = app.runtime.SnapshotPolicies.structural;
                Class<app.runtime.StateAccessors> accessorsType = app.runtime.StateAccessors.class;
                app.runtime.DerivedState contentState = new app.runtime.DerivedState(reader);
                app.lambdas.ProviderLambda providerLambda = new app.lambdas.ProviderLambda(6, contentState, gridState);
                app.runtime.DerivedState providerState = new app.runtime.DerivedState(providerLambda);
                // The provider is a property reference that reads providerState's value, so each
                // read yields the current derived provider.
                provider = new app.reflect.PropertyRef(0, 2, accessorsType, providerState, "value", "getValue()Ljava/lang/Object;");
                s.updateRememberedValue(provider);
            }
            app.properties.PropertyGetter itemProvider = (app.properties.PropertyGetter) provider;
            // Combines the gridState slot with the reverseLayout slot, moved down from bits 13-15,
            // so the semantic state is rebuilt when either argument changes.
            int semanticBits = stateBits | dirty >> 9 & 0x70;
            int semanticStateChanged = (semanticBits & 0xe ^ 6) > 4 && s.changed(gridState) || (semanticBits & 6) == 4 ? 1 : 0;
            int semanticInvalid = ((semanticBits & 0x70 ^ 0x30) > 32 && s.changedFlag(reverseLayout) || (semanticBits & 0x30) == 32 ? 1 : 0) | semanticStateChanged;
            Object semanticObj = s.rememberedValue();
            if (semanticInvalid != 0 || semanticObj == empty) {
                semanticObj = new app.grid.GridSemanticState();
                s.updateRememberedValue(semanticObj);
            }
            app.grid.GridSemanticState semanticState = (app.grid.GridSemanticState) semanticObj;
            // The scope is created once and kept for the lifetime of this composition, whatever
            // the arguments do.
            Object scopeObj = s.rememberedValue();
            if (scopeObj == empty) {
                scopeObj = app.runtime.RuntimeHelpers.createScope(s);
                s.updateRememberedValue(scopeObj);
            }
            app.coroutines.TaskScope scope = (app.coroutines.TaskScope) scopeObj;
            app.util.StringUtils.accept(s.consume(app.locals.CompositionLocals.contextLocal));
            // DefaultPlacement is used only when enabledLocal is false; otherwise the measure
            // policy receives null.
            app.lazylayout.ItemPlacement placement = !((Boolean) s.consume(app.locals.CompositionLocals.enabledLocal)).booleanValue()
                    ? app.lazylayout.DefaultPlacement.instance : null;
            // Gathers the seven slots the policy depends on. dirty & 0x7fff0 keeps gridState
            // through isVertical, dirty1 << 18 moves horizontalArrangement to bits 19-21, and
            // dirty >> 6 moves verticalArrangement from bits 28-30 to 22-24. flingBehavior,
            // userScrollEnabled, overscrollEffect and invoker are left out.
            int policyBits = dirty >> 6 & 0x1c00000 | (0x7fff0 & dirty | dirty1 << 18 & 0x380000);
            // Every term tests one slot in the same way as providerInvalid. The terms are joined
            // with the non-short-circuit |, so each term is evaluated on every pass.
            boolean policyInvalid = ((policyBits & 0x70 ^ 0x30) > 32 && s.changed(gridState) || (policyBits & 0x30) == 32)
                    | ((policyBits & 0x380 ^ 0x180) > 256 && s.changed(cells) || (policyBits & 0x180) == 256)
                    | ((policyBits & 0x1c00 ^ 0xc00) > 2048 && s.changed(contentPadding) || (policyBits & 0xc00) == 2048)
                    | ((0xe000 & policyBits ^ 0x6000) > 16384 && s.changedFlag(reverseLayout) || (policyBits & 0x6000) == 16384)
                    | ((0x70000 & policyBits ^ 0x30000) > 131072 && s.changedFlag(isVertical) || (policyBits & 0x30000) == 131072)
                    | ((policyBits & 0x380000 ^ 0x180000) > 1048576 && s.changed(horizontalArrangement) || (policyBits & 0x180000) == 1048576)
                    | ((policyBits & 0x1c00000 ^ 0xc00000) > 8388608 && s.changed(verticalArrangement) || (policyBits & 0xc00000) == 8388608)
                    | s.changed(null);
            Object policyObj = s.rememberedValue();
            if (policyInvalid || policyObj == empty) {
                app.grid.GridMeasurePolicy measurePolicy = new app.grid.GridMeasurePolicy(gridState, isVertical, contentPadding, reverseLayout,
                        itemProvider, cells, verticalArrangement, horizontalArrangement, scope, placement);
                s.updateRememberedValue(measurePolicy);
                policyObj = measurePolicy;
            }
            app.functions.PairInvoker measureBlock = (app.functions.PairInvoker) policyObj;
            // The orientation is computed once and shared by the beyond-bounds modifier, the
            // semantics and the scroll modifier.
            app.gestures.Orientation orientation = isVertical ? app.gestures.Orientation.Vertical : app.gestures.Orientation.Horizontal;
            // The two branches use different group keys, so the beyond-bounds state remembered in
            // one branch never lands in the other branch's slots.
            if (userScrollEnabled) {
                s.startReplaceGroup(-1614890700);
                // Same test as providerInvalid: the beyond-bounds state depends only on gridState.
                int beyondBoundsInvalid = (stateBits ^ 6) > 4 && s.changed(gridState) || (shifted & 6) == 4 ? 1 : 0;
                Object beyondBoundsState = s.rememberedValue();
                if (beyondBoundsInvalid != 0 || beyondBoundsState == empty) {
                    beyondBoundsState = new app.grid.GridBeyondBoundsState();
                    s.updateRememberedValue(beyondBoundsState);
                }
                extraModifier = androidx.compose.foundation.lazy.layout.a_2.a((app.grid.GridBeyondBoundsState) beyondBoundsState,
                        gridState.getBeyondBoundsInfo$foundation_release(), reverseLayout, orientation);
                s.endReplaceGroup(false);
            } else {
                // The empty group keeps the slot structure matched when scrolling is disabled;
                // extraModifier stays empty.
                s.startReplaceGroup(-1614595456);
                s.endReplaceGroup(false);
            }
            // The modifier chain runs in this order: the incoming modifier, remeasurement,
            // await-layout, layout semantics, extraModifier and the item animator. The scroll
            // wrapper goes around all of these.
            app.lazylayout.LazyLayoutHost.render(itemProvider,
                    androidx.compose.foundation.a_2.a(androidx.compose.foundation.lazy.layout.a_2.b(modifier.then(gridState.getRemeasurementModifier$foundation_release())
                    .then(gridState.getAwaitLayoutModifier$foundation_release()), itemProvider, semanticState, orientation, userScrollEnabled, reverseLayout).then(extraModifier)
                    .then(gridState.getItemAnimator$foundation_release().i_2), gridState, orientation, userScrollEnabled, reverseLayout, flingBehavior,
                    gridState.getInternalInteractionSource$foundation_release(), overscrollEffect),
                    gridState.getPrefetchState$foundation_release(), measureBlock, s, 0);
        } else {
            // Nothing is emitted, and the previous output is kept.
            s.skipToGroupEnd();
        }
        // A returned scope stores the original changed masks, not dirty, so a restart re-runs the
        // comparisons.
        app.runtime.RestartScope restartScope = s.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new app.grid.GridRestartBlock(modifier, gridState, cells, contentPadding, reverseLayout, isVertical,
                    flingBehavior, userScrollEnabled, overscrollEffect, verticalArrangement, horizontalArrangement, invoker, changed, changed1);
        }
    }
}
