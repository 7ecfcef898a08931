package cn.ad.code;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * LRU disk cache recorded in a journal. The journal has three header lines (magic, app version,
 * value count) followed by DIRTY, CLEAN and REMOVE records. Each key owns valueCount files.
 */
public final class DiskCache implements Closeable {
    public static final String MAGIC = "jy.disk.cache";
    public final File directory;
    public final File journalFile;
    public final int appVersion;
    public final int valueCount;
    public final long maxSize;
    /**
     * Total length of all committed clean files; trimToSize compares it with maxSize.
     */
    public long size;
    public long nextSequenceNumber;
    public Writer journalWriter;
    /**
     * Access order (third argument true), so iteration starts at the least recently used entry,
     * which is the one evicted first.
     */
    public final LinkedHashMap<String, DiskCacheEntry> lruEntries = new LinkedHashMap<String, DiskCacheEntry>(0, 0.75f, true);

    public DiskCache(File directory, int appVersion, int valueCount, long maxSize) {
        this.directory = directory;
        this.journalFile = new File(directory, "journal");
        this.appVersion = appVersion;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    /**
     * Replays an existing journal. If the journal cannot be read, it deletes every file in the
     * directory and starts empty. A fresh journal is written when none existed or after such a
     * failure.
     */
    public static DiskCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        directory.mkdirs();
        DiskCache cache = new DiskCache(directory, appVersion, valueCount, maxSize);
        if (cache.journalFile.exists()) {
            try {
                cache.readJournal();
                // Opened in append mode so that new records follow the ones just replayed.
                cache.journalWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(cache.journalFile, true), CharsetUtil.supportedCharset));
                return cache;
            } catch (IOException e) {
                cache.close();
                for (File file : directory.listFiles()) {
                    file.delete();
                }
                cache = new DiskCache(directory, appVersion, valueCount, maxSize);
            }
        }
        cache.rebuildJournal();
        return cache;
    }

    public static int getValueCount(DiskCache cache) {
        return cache.valueCount;
    }

    public void readJournal() throws IOException {
        LineReader reader = new LineReader(new FileInputStream(journalFile), 8192, CharsetUtil.supportedCharset);
        try {
            // A different app version or value count also fails here, which makes open() wipe the
            // cache.
            if (!MAGIC.equals(reader.readLine()) || !String.valueOf(appVersion).equals(reader.readLine())
                    || !String.valueOf(valueCount).equals(reader.readLine())) {
                throw new IOException("unexpected journal header");
            }
            while (true) {
                String[] parts;
                try {
                    // End of file is signalled by EOFException, not by a null line.
                    parts = reader.readLine().split(" ");
                } catch (EOFException end) {
                    break;
                }
                if (parts.length < 2) {
                    throw new IOException("unexpected journal line");
                }
                String key = parts[1];
                if ("REMOVE".equals(parts[0])) {
                    lruEntries.remove(key);
                    continue;
                }
                DiskCacheEntry entry = lruEntries.get(key);
                if (entry == null) {
                    entry = new DiskCacheEntry(this, key);
                    lruEntries.put(key, entry);
                }
                // A CLEAN line must carry exactly valueCount lengths, e.g. "CLEAN k 120 4096" when
                // valueCount is 2; any other count falls through and throws.
                if ("CLEAN".equals(parts[0]) && parts.length == 2 + valueCount) {
                    entry.readable = true;
                    entry.currentEditor = null;
                    for (int i = 0; i < valueCount; i++) {
                        entry.lengths[i] = Long.parseLong(parts[2 + i]);
                    }
                } else if ("DIRTY".equals(parts[0])) {
                    entry.currentEditor = new StreamWriter(entry);
                } else {
                    throw new IOException("unexpected journal line");
                }
            }
        } finally {
            IoUtils.closeQuietly(reader);
        }
        // An entry that still has an editor after replay had a DIRTY record with no later CLEAN or
        // REMOVE. Its files are deleted and the entry is dropped. Only completed entries add to
        // size.
        for (Iterator<DiskCacheEntry> it = lruEntries.values().iterator(); it.hasNext(); ) {
            DiskCacheEntry entry = it.next();
            if (entry.currentEditor == null) {
                for (long length : entry.lengths) {
                    size += length;
                }
            } else {
                entry.currentEditor = null;
                for (int i = 0; i < valueCount; i++) {
                    entry.getCleanFile(i).delete();
                    entry.getDirtyFile(i).delete();
                }
                it.remove();
            }
        }
    }

    /**
     * Writes to journal.tmp and then renames it, so the old journal stays in place until the new
     * one is fully written. Entries are written in LRU order.
     */
    public synchronized void rebuildJournal() throws IOException {
        IoUtils.closeQuietly(journalWriter);
        File tmp = new File(directory, "journal.tmp");
        Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(tmp), CharsetUtil.supportedCharset));
        try {
            writer.write(MAGIC + "\n" + appVersion + "\n" + valueCount + "\n");
            for (DiskCacheEntry entry : lruEntries.values()) {
                // getLengthsString must start with a space so the line splits back into key and
                // lengths.
                writer.write(entry.currentEditor != null ? "DIRTY " + entry.key + "\n" : "CLEAN " + entry.key + entry.getLengthsString() + "\n");
            }
        } finally {
            writer.close();
        }
        if (!tmp.renameTo(journalFile)) {
            throw new IOException("journal not written");
        }
        journalWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(journalFile, true), CharsetUtil.supportedCharset));
    }

    /**
     * Returns null if the key is unknown, has never been committed, or is missing any of its clean
     * files.
     */
    public synchronized MultiFileStream get(String key) throws IOException {
        DiskCacheEntry entry = lruEntries.get(key);
        if (entry == null || !entry.readable) {
            return null;
        }
        File[] files = new File[valueCount];
        for (int i = 0; i < valueCount; i++) {
            files[i] = entry.getCleanFile(i);
            if (!files[i].exists()) {
                return null;
            }
        }
        return new MultiFileStream(this, key, entry.sequenceNumber, files, entry.lengths);
    }

    /**
     * Returns null while another edit of the same key is open. The DIRTY record is flushed first,
     * so a crash leaves a record that replay treats as unfinished.
     */
    public synchronized StreamWriter edit(String key) throws IOException {
        DiskCacheEntry entry = lruEntries.get(key);
        if (entry == null) {
            entry = new DiskCacheEntry(this, key);
            lruEntries.put(key, entry);
        } else if (entry.currentEditor != null) {
            return null;
        }
        entry.currentEditor = new StreamWriter(entry);
        journalWriter.write("DIRTY " + key + "\n");
        journalWriter.flush();
        return entry.currentEditor;
    }

    /**
     * Throws if the editor is not the entry's current one. For each index that has a dirty file on
     * success, the clean file is replaced and size changes by the difference: for an old length of
     * 100 and a new one of 150, size grows by 50. An index with no dirty file keeps its old clean
     * file.
     */
    public synchronized void completeEdit(StreamWriter editor, boolean success) throws IOException {
        DiskCacheEntry entry = editor.entry;
        if (entry.currentEditor != editor) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < valueCount; i++) {
            File dirty = entry.getDirtyFile(i);
            if (success && dirty.exists()) {
                File clean = entry.getCleanFile(i);
                clean.delete();
                dirty.renameTo(clean);
                long length = clean.length();
                size += length - entry.lengths[i];
                entry.lengths[i] = length;
            } else {
                dirty.delete();
            }
        }
        entry.currentEditor = null;
        // A failed edit of an entry that was never readable removes it. A failed edit of a
        // readable entry keeps the old values, but still gets a new sequence number and a CLEAN
        // record.
        if (entry.readable || success) {
            entry.readable = true;
            entry.sequenceNumber = nextSequenceNumber++;
            journalWriter.write("CLEAN " + entry.key + entry.getLengthsString() + "\n");
        } else {
            lruEntries.remove(entry.key);
            journalWriter.write("REMOVE " + entry.key + "\n");
        }
        journalWriter.flush();
        // Eviction runs after every commit.
        trimToSize();
    }

    /**
     * Returns false for an unknown key or while an edit is open. The REMOVE record is not flushed
     * here; it reaches disk with the next flush of the writer.
     */
    public synchronized boolean remove(String key) throws IOException {
        DiskCacheEntry entry = lruEntries.get(key);
        if (entry == null || entry.currentEditor != null) {
            return false;
        }
        for (int i = 0; i < valueCount; i++) {
            entry.getCleanFile(i).delete();
            size -= entry.lengths[i];
        }
        lruEntries.remove(key);
        journalWriter.write("REMOVE " + key + "\n");
        return true;
    }

    public synchronized void trimToSize() throws IOException {
        // Stops early if the eldest entry is being edited, so size can stay above maxSize until
        // that edit completes.
        while (size > maxSize && !lruEntries.isEmpty()) {
            Map.Entry<String, DiskCacheEntry> eldest = lruEntries.entrySet().iterator().next();
            if (!remove(eldest.getKey())) {
                break;
            }
        }
    }

    public synchronized void flush() throws IOException {
        trimToSize();
        journalWriter.flush();
    }

    /**
     * After close the journal writer is null, so edit, completeEdit and remove must not be called
     * afterward.
     */
    @Override
    public synchronized void close() {
        IoUtils.closeQuietly(journalWriter);
        journalWriter = null;
    }
}
