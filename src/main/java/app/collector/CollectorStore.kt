package app.collector

/** Where a collector keeps what it collected; [CollectorState] may have none. */
interface CollectorStore
