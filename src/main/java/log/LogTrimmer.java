/*
 * A suspendable block: f makes a fresh copy bound to the given db.c_2 through l and runs its body
 * n at once. n writes the lines to the file named by the sink through the sink's FileStorage, then
 * counts the file's lines and rewrites it only when that count passes the sink's maxLines.
 */
package log;

import logging.LogSink;

import Za.x_2;

import fb.i;

import java.util.List;

import xb.t_2;

import nb.e_2;

import E6.e7_2;

import util.FileStorage;

/**
 * Appends the lines to the sink's log file, then drops the oldest lines beyond the sink's limit.
 */
public final class LogTrimmer extends i implements e_2 {
    public final List lines;
    public final LogSink tagSink;

    public LogTrimmer(LogSink tagSink, List list, db.c_2 dVar) {
        super(2, dVar);
        this.tagSink = tagSink;
        this.lines = list;
    }

    @Override
    public final db.c_2 l(db.c_2 dVar, Object obj) {
        return new LogTrimmer(this.tagSink, this.lines, dVar);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((LogTrimmer) l((db.c_2) obj2, (t_2) obj)).n(x_2.a);
    }

    @Override
    public final Object n(Object obj) {
        eb.a_2 coroutineSingletons = eb.a_2.COROUTINE_SUSPENDED;
        e7_2.b(obj);
        LogSink tagSink = this.tagSink;
        String newLinesBlock = ab.i.C(this.lines, "\n", "\n", null, null, 60);
        String str = (String) tagSink.fileName;
        FileStorage fileStorage = (FileStorage) tagSink.storage;
        fileStorage.write(str, true, newLinesBlock);
        // Excess line count after the append; a file of 1005 lines with maxLines 1000 gives 5, and
        // 1000 or fewer lines gives zero or less, so no rewrite.
        int size = fileStorage.readLines(str).size() - tagSink.maxLines;
        if (size > 0) {
            // The file is read a second time, and the rewrite passes false where the first write
            // passed true.
            fileStorage.write(str, false, ab.i.C(ab.i.r(fileStorage.readLines(str), size), "\n", null, null, null, 62));
        }
        return x_2.a;
    }
}
