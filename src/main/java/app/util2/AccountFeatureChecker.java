/*
 * Answers feature-flag queries for the current session by combining a caller-supplied filter
 * string with flags on the account that SessionManager holds. Every query first searches the
 * filter for its own key, case-sensitively. Only if that search misses does it read the matching
 * Integer flag from SessionManager's current account. Nothing but the filter is stored, so the
 * account is read again on each call and session changes show up on the next query.
 * isBillingDisabled adds one more check at the end.
 */
package app.util2;

import com.lornelix.core.data_manager.SessionManager;
import com.lornelix.core.model.account.AccountResponse;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

/**
 * A feature key contained in the filter string counts as set; otherwise the current account's flag decides.
 */
public final class AccountFeatureChecker {
    /**
     * May be null, which makes every query skip the key search and go straight to the account
     * flag.
     */
    @Nullable
    public final String filter;

    public AccountFeatureChecker(@Nullable String str) {
        this.filter = str;
    }

    public final boolean isAddDeleteDisabled() {
        String str = this.filter;
        boolean flagSet = false;
        // The key test is a case-sensitive substring search (ignoreCase false), so the key still
        // matches when it sits inside other text in the filter.
        if (str == null || !StringsKt.contains((CharSequence) str, (CharSequence) "is_add_delete_disabled", false)) {
            AccountResponse account = SessionManager.Companion.getAccount();
            // A missing account and a null flag both leave flagSet false, so the query answers
            // false instead of throwing.
            Integer isAddDeleteDisabled = account != null ? account.isAddDeleteDisabled() : null;
            // Only the value 1 counts as set; 0, 2 or any other number gives false.
            if (isAddDeleteDisabled != null && isAddDeleteDisabled.intValue() == 1) {
                flagSet = true;
            }
            if (!flagSet) {
                return false;
            }
        }
        return true;
    }

    public final boolean isAdvancedDisabled() {
        String str = this.filter;
        boolean flagSet = false;
        if (str == null || !StringsKt.contains((CharSequence) str, (CharSequence) "is_advanced_disabled", false)) {
            AccountResponse account = SessionManager.Companion.getAccount();
            Integer isAdvancedDisabled = account != null ? account.isAdvancedDisabled() : null;
            if (isAdvancedDisabled != null && isAdvancedDisabled.intValue() == 1) {
                flagSet = true;
            }
            if (!flagSet) {
                return false;
            }
        }
        return true;
    }

    public final boolean isBillingDisabled() {
        String str = this.filter;
        boolean flagSet = false;
        if (str == null || !StringsKt.contains((CharSequence) str, (CharSequence) "is_billing_disabled", false)) {
            AccountResponse account = SessionManager.Companion.getAccount();
            Integer isBillingDisabled = account != null ? account.isBillingDisabled() : null;
            if (isBillingDisabled != null && isBillingDisabled.intValue() == 1) {
                flagSet = true;
            }
            if (!flagSet) {
                return false;
            }
        }
        // Unlike the other queries, a filter hit or an account flag of 1 is not enough here. The
        // result is still false while SessionManager reports billing as available.
        return !SessionManager.Companion.isBillingAvailable();
    }

    public final boolean isDisableAllSettings() {
        String str = this.filter;
        boolean flagSet = false;
        if (str == null || !StringsKt.contains((CharSequence) str, (CharSequence) "is_disable_all_settings", false)) {
            AccountResponse account = SessionManager.Companion.getAccount();
            Integer isDisableAllSettings = account != null ? account.isDisableAllSettings() : null;
            if (isDisableAllSettings != null && isDisableAllSettings.intValue() == 1) {
                flagSet = true;
            }
            if (!flagSet) {
                return false;
            }
        }
        return true;
    }

    public final boolean isRtspCamerasEnabled() {
        String str = this.filter;
        boolean flagSet = false;
        if (str == null || !StringsKt.contains((CharSequence) str, (CharSequence) "is_rtsp_cameras_enabled", false)) {
            AccountResponse account = SessionManager.Companion.getAccount();
            Integer isRtspCamerasEnabled = account != null ? account.isRtspCamerasEnabled() : null;
            if (isRtspCamerasEnabled != null && isRtspCamerasEnabled.intValue() == 1) {
                flagSet = true;
            }
            if (!flagSet) {
                return false;
            }
        }
        return true;
    }
}
