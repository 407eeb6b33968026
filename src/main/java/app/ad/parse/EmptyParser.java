/*
 * Leaves the stream unread, always reports success, and returns a fresh placeholder Object from
 * each getResult call.
 */
package app.ad.parse;

import android.content.Context;

import java.io.InputStream;

public class EmptyParser extends CommonJsonParser {
    @Override
    public boolean parse(Context context, InputStream is) throws Exception {
        return true;
    }

    @Override
    public Object getResult() {
        return new Object();
    }
}
