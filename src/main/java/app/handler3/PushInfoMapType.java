package app.handler3;

import java.util.Map;

import reflect.TypeReference;

import net.velnebex.passport.android.model.pinpoint.PushInfo;

/**
 * Subclassing records Map<String, PushInfo> in class metadata, which erasure would otherwise drop.
 */
class PushInfoMapType extends TypeReference<Map<String, PushInfo>> {
    public PushInfoMapType() {
    }
}
