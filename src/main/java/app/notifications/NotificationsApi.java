package app.notifications;

import o.f0;

import r.z.b;
import r.z.f_2;
import r.z.p_2;
import r.z.t;

/**
 * API for push token registration and notification preview images.
 */
public interface NotificationsApi {
    @r.z.e_2
    @p_2("/g/push_token")
    @q.g.a.d
    j.c.a registerFcmToken(@r.z.c("token") @q.g.a.d String token, @r.z.c("language") @q.g.a.d String language,
            @r.z.c("version") @q.g.a.d String version, @r.z.c("platform") @q.g.a.d String platform);

    @b("/g/push_token")
    @q.g.a.d
    j.c.a unregisterFcmToken(@t("token") @q.g.a.d String token, @t("platform") @q.g.a.d String platform);

    @f_2("asset/prev/image.jpeg")
    @q.g.a.d
    r.d<f0> getPrev(@t("id") @q.g.a.d String cameraID, @t("timestamp") @q.g.a.d String timestamp, @t("asset_class") @q.g.a.d String assetClass, @t("quality") @q.g.a.d String quality, @t("mbx") @q.g.a.d String mbx);

    // Default-argument variants: each mask bit selects the default for that parameter.
    final class DefaultImpls {
        public static j.c.a registerFcmToken$default(NotificationsApi api, String token, String language, String version, String platform, int mask, Object marker) {
            // A non-null marker always throws, so callers must pass null.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: registerFCMToken");
            }
            // Bit 8 is the fourth parameter, so the platform defaults to "android". The first
            // three parameters have no default.
            return api.registerFcmToken(token, language, version, (mask & 8) != 0 ? "android" : platform);
        }

        public static r.d getPrev$default(NotificationsApi api, String cameraID, String timestamp, String assetClass, String quality, String mbx, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPrev");
            }
            // Bits 4, 8 and 0x10 cover the third to fifth parameters, with defaults "pre", "high"
            // and an empty string. Bits 1 and 2 are not checked, so cameraID and timestamp always
            // come from the caller.
            return api.getPrev(cameraID, timestamp, (mask & 4) != 0 ? "pre" : assetClass, (mask & 8) != 0 ? "high" : quality, (mask & 0x10) != 0 ? "" : mbx);
        }

        public static j.c.a unregisterFcmToken$default(NotificationsApi api, String token, String platform, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: unregisterFCMToken");
            }
            // Bit 2 is the second parameter, so the platform becomes "android" and a null argument
            // is never sent.
            return api.unregisterFcmToken(token, (mask & 2) != 0 ? "android" : platform);
        }
    }
}
