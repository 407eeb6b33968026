/*
 * Saves a daily log of per-ad-unit action counts as a UTF-8 text file in the app's cache
 * directory, and reads it back. The file holds a signature line, a version line and a date line,
 * then one line per ad unit in the form adUnitId#key=value,key=value,. load reads every line and
 * hands them to parseLog, falling back to an empty log dated by the clock when the file is
 * missing, unreadable or malformed. inc and getInt each reload the whole file, and inc then
 * rewrites all of it through save.
 */
package com.kakao.adfit.common.storage;

import android.content.Context;

import com.kakao.adfit.common.report.ErrorReporter;
import com.kakao.adfit.common.util.Clock;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

public final class FileStorage {

    public static final Companion Companion = new Companion(null);

    /**
     * parseLog discards any file whose first two lines do not equal these values exactly, so
     * changing either makes existing files read as empty logs.
     */
    private static final String SIGNATURE = "com.kakao.adfit.ads";
    private static final String VERSION = "1.1.0";

    private final File storeFile;
    private final Clock clock;

    public FileStorage(@NotNull Context context, @NotNull Clock clock) {
        this.clock = clock;
        this.storeFile = new File(context.getCacheDir(), "adfit.sal");
    }

    // Default-argument constructor: when bit 2 of mask is set, the shared clock is used.
    public FileStorage(Context context, Clock clock, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? Clock.Companion.getInstance() : clock);
    }

    /**
     * Returns null for a null list, for three or fewer lines, or for a bad signature, version or
     * date, which makes load start a fresh log; a file holding only the three header lines is
     * therefore treated as empty.
     */
    @Nullable
    public final DailyLog parseLog(@Nullable List<String> lines) {
        String signature;
        if (lines == null) {
            return null;
        }
        if (lines.size() <= 3) {
            return null;
        }
        signature = lines.get(0);
        if (!SIGNATURE.equals(signature)) {
            return null;
        }
        if (!VERSION.equals(lines.get(1))) {
            return null;
        }
        LogDate logDate = new LogDate(lines.get(2));
        if (!logDate.isValid()) {
            return null;
        }
        DailyLog dailyLog = new DailyLog(logDate);
        try {

            // Each entry line: adUnitId#key=value,key=value,...
            for (String line : lines) {
                // Every line, header included, is split on '#'; lines without one give a single
                // part and are skipped. Only the first two parts are used, so "u1#a=3,b=1" gives
                // ad unit "u1" and actions "a=3,b=1".
                List<String> units = StringsKt.split(line, new String[]{"#"}, false, 0);
                if (units.size() <= 1) {
                    continue;
                }
                String adUnitId = units.get(0);
                String actionString = units.get(1);
                if (StringsKt.isBlank(adUnitId) || StringsKt.isBlank(actionString)) {
                    continue;
                }
                // save ends each list with a comma, so "a=3,b=1," splits into "a=3", "b=1" and an
                // empty string, and the size check below drops the empty piece.
                List<String> actions = StringsKt.split(actionString, new String[]{","}, false, 0);
                DailyLog.ActionLog actionLog = new DailyLog.ActionLog();
                for (String action : actions) {
                    List<String> items = StringsKt.split(action, new String[]{"="}, false, 0);
                    if (items.size() <= 1) continue;
                    if (StringsKt.isBlank(items.get(0)) || StringsKt.isBlank(items.get(1))) continue;
                    actionLog.put(items.get(0), items.get(1));
                }
                // An ad unit left with no usable key=value pair is not added to the log.
                if (actionLog.size() > 0) {
                    dailyLog.getAdUnitMap().put(adUnitId, actionLog);
                }

            }
        } catch (Throwable action) {
            // A failure part way through is reported, and the entries parsed so far are still
            // returned.
            ErrorReporter errorReporter = ErrorReporter.getInstance();
            errorReporter.report(action);
        }

        return dailyLog;
    }

    /**
     * Builds the whole text in memory, then replaces the file contents, since a FileOutputStream
     * opened without append truncates the file.
     */
    public final void save(@NotNull DailyLog log) {
        // Header: signature, version, date; then one line per ad unit
        StringBuilder sb = new StringBuilder();
        sb.append(SIGNATURE);
        StringsKt.appendln(sb);
        sb.append(VERSION);
        StringsKt.appendln(sb);
        sb.append(log.getLogDate());
        StringsKt.appendln(sb);

        for (Map.Entry<String, DailyLog.ActionLog> entry : log.getAdUnitMap().entrySet()) {
            String adUnitId = entry.getKey();
            DailyLog.ActionLog actionLog = entry.getValue();
            sb.append(adUnitId);
            sb.append("#");

            for (Map.Entry<String, String> action : actionLog.entrySet()) {
                sb.append(action.getKey());
                sb.append("=");
                sb.append(action.getValue());
                sb.append(",");
            }

            StringsKt.appendln(sb);
        }

        try {
            BufferedWriter bw;
            // Parent directories are created only when the file itself is missing.
            if (!this.storeFile.exists() && !this.storeFile.getParentFile().exists()) {
                this.storeFile.getParentFile().mkdirs();
            }

            File file = this.storeFile;
            Charset charset = Charsets.UTF_8;
            OutputStream outputStream = new FileOutputStream(file);
            Writer writer = new OutputStreamWriter(outputStream, charset);
            if (writer instanceof BufferedWriter) {
                bw = (BufferedWriter) writer;
            } else {
                bw = new BufferedWriter(writer, 8192);
            }

            // If writing fails, closeFinally closes the writer with the write error as cause, so
            // any close error is added to it as suppressed, and the write error is rethrown.
            try {
                bw.write(sb.toString());
            } catch (Throwable action) {
                try {
                    throw action;
                } catch (Throwable throwable) {
                    CloseableKt.closeFinally(bw, action);
                    throw throwable;
                }
            }
            CloseableKt.closeFinally(bw, null);
        } catch (Throwable ioException) {
            // Any failure to open, write or close ends save here without reporting it, so callers
            // cannot tell whether the file changed.
            return;
        }
    }

    /**
     * Also false when the file does not exist yet.
     */
    public final boolean hasPermissions() {
        return this.storeFile.canRead() && this.storeFile.canWrite();
    }

    /**
     * Never returns null; a failed read or parse yields a new empty log.
     */
    @NotNull
    public final DailyLog load() {
        BufferedReader br = null;
        List<String> lines = null;
        try {
            File file = this.storeFile;
            Charset charset = Charsets.UTF_8;
            InputStream inputStream = new FileInputStream(file);
            Reader reader = new InputStreamReader(inputStream, charset);
            if (reader instanceof BufferedReader) {
                br = (BufferedReader) reader;
            } else {
                br = new BufferedReader(reader, 8192);
            }

            try {
                lines = TextStreamsKt.readLines(br);
            } catch (Throwable action) {
                try {
                    throw action;
                } catch (Throwable th) {
                    CloseableKt.closeFinally(br, action);
                    throw th;
                }
            }
            CloseableKt.closeFinally(br, null);
        } catch (Throwable action) {
            // A missing file, as on first use or after clear, ends here with lines still null,
            // which parseLog turns into null.
            action.printStackTrace();
        }

        DailyLog dailyLog = parseLog(lines);
        if (dailyLog == null) {
            dailyLog = new DailyLog(clock.now());
        }

        return dailyLog;
    }

    /**
     * Adds one to the count of actionId for adUnitId in the stored log.
     */
    public final void inc(@NotNull String adUnitId, @NotNull String actionId) {
        // The new count is the current getInt value plus one, e.g. 2 becomes 3. save then rewrites
        // every ad unit, not just this one.
        DailyLog log = load();
        DailyLog.ActionLog actionLog = log.getActionLog(adUnitId);
        actionLog.putInt(actionId, actionLog.getInt(actionId) + 1);
        save(log);
    }

    /**
     * Reads and parses the whole file on every call.
     */
    public final int getInt(@NotNull String adUnitId, @NotNull String actionId) {
        return load().getActionLog(adUnitId).getInt(actionId);
    }

    /**
     * The result of delete is ignored; once the file is gone, load returns a fresh log dated by
     * the clock.
     */
    public final void clear() {
        if (this.storeFile.exists()) {
            this.storeFile.delete();
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
