package app.login.api;

import com.lornelix.core.model.account.AccountResponse;
import com.lornelix.core.model.user.AuthenticationResponse;
import com.lornelix.core.model.user.User;

import j.c.a;
import j.c.i0;

import q.g.a.d;

import r.r_2;
import r.z.c;
import r.z.e_2;
import r.z.f_2;
import r.z.o_2;
import r.z.t;

/**
 * Endpoints of the auth and account server; getAccount and getUser send the id under the name
 * "id".
 */
public interface LoginService {
    @e_2
    @d
    @o_2("/g/aaa/authenticate")
    i0<AuthenticationResponse> authenticate(@c("username") @d String username, @c("password") @d String password);

    /**
     * This shares its path with authorizeWithToken; only this one sends the two-factor code field.
     */
    @e_2
    @d
    @o_2("/g/aaa/authorize")
    i0<r_2<User>> authorize(@c("token") @d String token, @c("two_factor_authentication_code") @d String code);

    @e_2
    @d
    @o_2("/g/aaa/authorize")
    i0<r_2<User>> authorizeWithToken(@c("token") @d String token);

    /**
     * The type field takes a method name; the code itself goes to authorize.
     */
    @e_2
    @d
    @o_2("/g/aaa/two_factor_authenticate")
    a authenticateTwoFactor(@c("token") @d String token, @c("two_factor_authentication_type") @d String type);

    @e_2
    @d
    @o_2("/g/aaa/reset_password")
    i0<User> resetPassword(@c("token") @d String token, @c("password") @d String password);

    @f_2("/g/account")
    @d
    i0<AccountResponse> getAccount(@t("id") @d String id);

    @f_2("/g/user")
    @d
    i0<User> getUser(@t("id") @d String id);

    @e_2
    @d
    @o_2("/g/aaa/forgot_password")
    a forgotPassword(@c("email") @d String email);

    @e_2
    @d
    @o_2("/g/aaa/check_pw_reset_token")
    a checkPasswordResetToken(@c("token") @d String token);

    @d
    @o_2("/g/aaa/logout")
    a logout();

    @d
    @o_2("g/aaa/switch_account")
    a switchAccount(@q.g.a.e_2 @t("account_id") String accountId);
}
