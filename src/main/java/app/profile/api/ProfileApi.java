package app.profile.api;

import com.lornelix.core.model.account.AccountResponse;
import com.lornelix.core.model.account.AccountUpdate;
import com.lornelix.core.model.device.Device;
import com.lornelix.core.model.profile.Brand;
import com.lornelix.core.model.profile.CameraShares;
import com.lornelix.core.model.profile.ChangePassword;
import com.lornelix.core.model.profile.PasswordRules;
import com.lornelix.core.model.profile.Profile;
import com.lornelix.core.model.profile.SecurityCode;
import com.lornelix.core.model.profile.TwoFactorAuthentication;

import j.c.i0;

import java.util.List;

import r.z.f_2;
import r.z.o_2;
import r.z.t;

public interface ProfileApi {

    @o_2("/g/aaa/logout")
    j.c.a logout();

    /**
     * getAccount, getCameraShares and getPasswordRules all share this path and id parameter, each
     * reading a different model from the response.
     */
    @f_2("/g/account")
    i0<AccountResponse> getAccount(@t("id") String id);

    @f_2("/g/device/list")
    i0<List<Device>> getDevices();

    @f_2("/g/account")
    i0<CameraShares> getCameraShares(@t("id") String id);

    /**
     * Same path as updateProfile and WebViewLoginApi.getUser; callers choose the Profile model
     * here.
     */
    @f_2("/g/user")
    i0<Profile> getProfile();

    @f_2("/g/account")
    i0<PasswordRules> getPasswordRules(@t("id") String id);

    @o_2("/g/responder")
    j.c.a updateResponder(@r.z.a AccountUpdate update);

    @f_2("/g/brand")
    i0<Brand> getBrand(@t("subdomain") String subdomain);

    /**
     * Shares the account path, so camera shares are written through the account resource.
     */
    @o_2("/g/account")
    j.c.a updateCameraShares(@r.z.a CameraShares share);

    @o_2("/g/aaa/change_password")
    j.c.a changePassword(@r.z.a ChangePassword changePassword);

    /**
     * Writes back to the same path getProfile reads from.
     */
    @o_2("/g/user")
    j.c.a updateProfile(@r.z.a Profile profile);

    @o_2("/g/aaa/two_factor_authenticate/verify")
    j.c.a verifySecurityCode(@r.z.a SecurityCode code);

    @o_2("/g/aaa/two_factor_authenticate/update")
    j.c.a updateTwoFactor(@r.z.a TwoFactorAuthentication update);
}
