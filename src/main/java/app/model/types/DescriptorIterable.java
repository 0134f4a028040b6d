/*
 * Read-only Iterable whose iterator is drawn from one of three sources, selected by kind.
 */
package app.model.types;

import app.collections.readonly.IteratorWrapper;
import app.function.Producer;
import kotlin.jvm.internal.markers.KMappedMarker;
import app.sequence.ElementSequence;

import java.util.Iterator;

public final class DescriptorIterable implements Iterable, KMappedMarker {
	public final Object source;
	public final int kind;

	public DescriptorIterable(int kind, Object source) {
		this.kind = kind;
		this.source = source;
	}

	/**
	 * Kind 0 walks a SerialDescriptor's element names, kind 1 wraps a fresh iterator from a
	 * Producer on each call, and any other kind delegates to an ElementSequence; source must match
	 * the kind or the cast fails.
	 */
	public final Iterator iterator() {
		switch (this.kind) {
			case 0:
				return new DescriptorIterator((SerialDescriptor) this.source, 1);
			case 1:
				return new IteratorWrapper((Iterator) ((Producer) this.source).produce());
			default:
				return ((ElementSequence) this.source).iterator();
		}
	}
}
