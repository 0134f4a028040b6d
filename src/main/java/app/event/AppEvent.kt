/*
 * Wraps one of four recorded events: a session stop, a list of asset hashes, a prebuilt message or
 * an app state transition. It builds a FieldClickListener message from the event on demand. Each
 * constructor fixes kind and payload, and toProto switches on kind to cast the payload back and
 * build the matching sub-message. Every build follows the same order: newBuilder, then d() before
 * each setter on b, then a() to get the message, which is then set into a new FieldClickListener
 * builder. Hash-list and prebuilt events carry timestamp 0.
 */
package app.event

import proto.AccountCallback
import proto.CheckedChangeListener
import proto.FieldClickListener
import proto.OverlayCollector
import proto.RessourceType
import proto.SessionStopMessage
import proto.StopReasonType
import recording.RecordedEvent
import state.AppState
import java.util.Collections
import webview.assets.AssetHash

// kind: 0 = session stop, 1 = asset hashes, 2 = prebuilt event, 3 = app state transition
class AppEvent private constructor(timestamp: Long, val kind: Int, val payload: Any) :
    RecordedEvent(timestamp) {
    constructor(baseEvent: FieldClickListener) :
        this(timestamp = 0, kind = 2, payload = baseEvent)
    /**
     * Stop events are always created with STOP_REASON_UNSPECIFIED as their payload.
     */
    constructor(timestamp: Long) :
        this(timestamp = timestamp, kind = 0, payload = StopReason.STOP_REASON_UNSPECIFIED)
    constructor(timestamp: Long, srAppState: AppState) :
        this(timestamp = timestamp, kind = 3, payload = srAppState)
    constructor(events: ArrayList<AssetHash>) :
        this(timestamp = 0, kind = 1, payload = events)

    override fun toProto(): FieldClickListener {
        when (kind) {
            0 -> {
                val eventBuilder = FieldClickListener.newBuilder()
                val stopBuilder = SessionStopMessage.newBuilder()
                stopBuilder.d()
                SessionStopMessage.setTimestamp(stopBuilder.b as SessionStopMessage, timestamp)
                // Only STOP_REASON_STORAGE_EXCEEDED keeps its own value; every other reason maps
                // to STOP_REASON_UNSPECIFIED.
                val stopReason = when (payload as StopReason) {
                    StopReason.STOP_REASON_STORAGE_EXCEEDED -> {
                        StopReasonType.STOP_REASON_STORAGE_EXCEEDED
                    }
                    else -> {
                        StopReasonType.STOP_REASON_UNSPECIFIED
                    }
                }
                stopBuilder.d()
                SessionStopMessage.setReason(stopBuilder.b as SessionStopMessage, stopReason)
                val stopMessage = stopBuilder.a() as SessionStopMessage
                eventBuilder.d()
                FieldClickListener.setSessionStop(eventBuilder.b as FieldClickListener, stopMessage)
                return eventBuilder.a() as FieldClickListener
            }

            1 -> {
                val eventBuilder = FieldClickListener.newBuilder()
                val hashesBuilder = AccountCallback.newBuilder()
                Collections.unmodifiableList((hashesBuilder.b as AccountCallback).getAssetHashesList())
                // Each AssetHash becomes one message holding its name and hash, in list order. An
                // empty list adds no entries.
                val hashes = (payload as ArrayList<AssetHash>).map { assetHash ->
                    val hashBuilder = OverlayCollector.newBuilder()
                    hashBuilder.d()
                    OverlayCollector.setName(hashBuilder.b as OverlayCollector, assetHash.name)
                    // The !! throws NullPointerException on a null hash, so a single missing hash
                    // stops the whole conversion.
                    val hash = assetHash.hash!!
                    hashBuilder.d()
                    OverlayCollector.setHash(hashBuilder.b as OverlayCollector, hash)
                    hashBuilder.a() as OverlayCollector
                }
                hashesBuilder.d()
                AccountCallback.addAllAssetHashes(hashesBuilder.b as AccountCallback, hashes)
                val hashesMessage = hashesBuilder.a() as AccountCallback
                eventBuilder.d()
                FieldClickListener.setAssetHashes(eventBuilder.b as FieldClickListener, hashesMessage)
                return eventBuilder.a() as FieldClickListener
            }
            // The stored message itself is returned and nothing is rebuilt.
            2 -> return payload as FieldClickListener

            else -> {
                // Kind 3, and any other kind, ends up here. The payload is cast to AppState, and a
                // payload of another type would throw ClassCastException.
                val eventBuilder = FieldClickListener.newBuilder()
                val transitionBuilder = RessourceType.newBuilder()
                transitionBuilder.d()
                RessourceType.setTimestamp(transitionBuilder.b as RessourceType, timestamp)
                val transition = when (payload as AppState) {
                    AppState.BACKGROUND -> CheckedChangeListener.TRANSITION_BACKGROUND
                    AppState.FOREGROUND -> CheckedChangeListener.TRANSITION_FOREGROUND
                }
                transitionBuilder.d()
                RessourceType.setTransition(transitionBuilder.b as RessourceType, transition)
                val transitionMessage = transitionBuilder.a() as RessourceType
                eventBuilder.d()
                FieldClickListener.setAppTransition(eventBuilder.b as FieldClickListener, transitionMessage)
                return eventBuilder.a() as FieldClickListener
            }
        }
    }
    /**
     * Stop and transition events print their message, which is built anew on each call. Hash-list
     * and prebuilt events use RecordedEvent's toString.
     */
    override fun toString(): String =
        when (kind) {
            0 -> toProto().toString()
            2 -> super.toString()
            3 -> toProto().toString()
            else -> super.toString()
        }
}
