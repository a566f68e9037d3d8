/*
 * Wraps the Retrofit ProfileApi so callers can fetch and update the signed-in user's profile,
 * brand, account, devices, camera shares and security settings as RxJava Single or Completable
 * streams. The constructor builds one Retrofit instance through ApiClient, using a client from
 * OkHttpClientFactory, and creates profileApi from it once, so every method goes through that same
 * instance. Methods that need an account id or brand read SessionManager.user when they are
 * called, not at construction, so they follow whichever user is active at that moment.
 */
package app.profile.api

import app.network.ApiClient
import app.network.OkHttpClientFactory
import com.lornelix.core.data_manager.SessionManager
import com.lornelix.core.model.account.AccountResponse
import com.lornelix.core.model.account.AccountUpdate
import com.lornelix.core.model.device.Device
import com.lornelix.core.model.profile.Brand
import com.lornelix.core.model.profile.CameraShares
import com.lornelix.core.model.profile.ChangePassword
import com.lornelix.core.model.profile.PasswordRules
import com.lornelix.core.model.profile.Profile
import com.lornelix.core.model.profile.SecurityCode
import com.lornelix.core.model.profile.TwoFactorAuthentication
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Retrofit

class ProfileRepository(
    networkManager: ApiClient,
) {

    val retrofit: Retrofit =
        networkManager.getRetrofitOrCreate(OkHttpClientFactory(60000).getBuilder().build())

    /**
     * Created once from retrofit at construction; every repository method delegates to this
     * instance and adds no error handling or threading of its own.
     */
    val profileApi: ProfileApi = retrofit.create(ProfileApi::class.java)

    fun getProfile(): Single<Profile> {

        return profileApi.getProfile()

    }

    fun getBrand(): Single<Brand> {

        // With no session user or no brandSubdomain, the brand request uses the literal "login"
        // subdomain instead.
        val brand: String = SessionManager.user?.brandSubdomain ?: "login"
        return profileApi.getBrand(brand)

    }

    fun getPasswordRules(): Single<PasswordRules> {
        // Read at call time; if there is no user or no active account, an empty string goes to the
        // API call unchanged. getAccount and getCameraShares resolve their account id the same
        // way.
        val accountId = SessionManager.user?.activeAccountId ?: ""
        return profileApi.getPasswordRules(accountId)
    }

    fun getAccount(): Single<AccountResponse> {
        val accountId = SessionManager.user?.activeAccountId ?: ""
        return profileApi.getAccount(accountId)
    }

    fun getDevices(): Single<List<Device>> {
        return profileApi.getDevices()
    }

    fun getCameraShares(): Single<CameraShares> {
        val accountId = SessionManager.user?.activeAccountId ?: ""
        return profileApi.getCameraShares(accountId)
    }

    fun updateCameraShares(cameraShares: CameraShares): Completable{
        return profileApi.updateCameraShares(cameraShares)
    }

    fun logout(): Completable {
        return profileApi.logout()
    }

    /**
     * Arguments to copy are positional, so they follow the order of Profile's primary constructor.
     * Adding or reordering Profile properties shifts which values are kept and which are nulled,
     * and this call compiles only while copy takes at least fifteen parameters.
     */
    fun updateProfile(profile: Profile): Completable {
        // Sends a copy with the second property and the last five properties cleared
        return profileApi.updateProfile(
            profile.copy(
                profile.component1(),
                null,
                profile.component3(),
                profile.component4(),
                profile.component5(),
                profile.component6(),
                profile.component7(),
                profile.component8(),
                profile.component9(),
                profile.component10(),
                null,
                null,
                null,
                null,
                null,
            )
        )
    }

    /**
     * Packs the id and flag into an AccountUpdate body and sends it through updateResponder.
     */
    fun updateAccountStatus(id: String, status: Boolean): Completable {
        return profileApi.updateResponder(
            AccountUpdate(
                id,
                status,
            )
        )
    }

    fun changePassword(changePassword: ChangePassword): Completable {
        return profileApi.changePassword(changePassword)
    }

    fun updateTwoFactorAuthentication(twoFactorAuthentication: TwoFactorAuthentication): Completable {
        return profileApi.updateTwoFactor(twoFactorAuthentication)
    }

    /**
     * Takes the raw code as a String and wraps it in a SecurityCode body, so callers need not
     * build the model themselves.
     */
    fun submitSecurityCode(securityCode: String): Completable {
        return profileApi.verifySecurityCode(
            SecurityCode(securityCode)
        )
    }

}
