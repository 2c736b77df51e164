/*
 * Captures the generic type Map<String, PushInfo> so Gson can deserialize into it despite type
 * erasure.
 */
package app.handler3;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

import net.velnebex.passport.android.model.pinpoint.PushInfo;

class PushInfoMapType extends TypeToken<Map<String, PushInfo>> {
    public PushInfoMapType() {
    }
}
