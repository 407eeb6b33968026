/*
 * Base type for response parsers: parse consumes a stream and getResult hands back what it built.
 * readStream is the shared step that turns the stream into text.
 */
package app.ad.parse;

import android.content.Context;
import android.util.Log;

import ad.core.AdLog;

import org.jetbrains.annotations.NotNull;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public abstract class ResponseParser {
    public abstract boolean parse(Context context, InputStream is) throws Exception;
    public abstract Object getResult();

    @NotNull
    public static String readStream(InputStream is) {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        int i;
        try {
            // Bytes are read one at a time until end of stream. A read error is logged and
            // rethrown as a RuntimeException, and the stream is closed either way.
            i = is.read();
            while(i != -1) {
                bo.write(i);
                i = is.read();
            }

        } catch (Exception e) {
            AdLog.error(" convertStreamToString: " + Log.getStackTraceString(e));
            throw new RuntimeException(e);
        } finally {
            try {
                is.close();
            } catch (Exception e) {
                AdLog.error(" convertStreamToString final: " + Log.getStackTraceString(e));
            }
        }

        // toString decodes the bytes with the platform default charset.
        return bo.toString();
    }


}
