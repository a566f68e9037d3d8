/*
 * Answers IPv4 subnet questions by building an Apache Commons Net SubnetUtils from an address and
 * a dotted mask, using one shared stateless instance.
 */
package app.inputdialog.log;

import kotlin.jvm.internal.Intrinsics;

import org.apache.commons.net.util.SubnetUtils;
import org.jetbrains.annotations.NotNull;

/**
 * Outils pour valider l'ip écrite
 */
public final class IpAddressValidator {

    /**
     * Instance
     */
    @NotNull
    public static final IpAddressValidator INSTANCE = new IpAddressValidator();

    public final boolean isBroadcastAddress(@NotNull String address, @NotNull String mask) {
        return Intrinsics.areEqual((new SubnetUtils(address, mask)).getInfo().getBroadcastAddress(), address);
    }

    public final boolean isInSubnet(@NotNull String address, @NotNull String gateway, @NotNull String mask) {
        // By default SubnetUtils counts only usable hosts, so a gateway equal to the network or
        // broadcast address is reported as outside the range.
        return (new SubnetUtils(address, mask)).getInfo().isInRange(gateway);
    }

    public final boolean isNetworkAddress(@NotNull String address, @NotNull String mask) {
        return Intrinsics.areEqual((new SubnetUtils(address, mask)).getInfo().getNetworkAddress(), address);
    }

    /**
     * The other three methods build a SubnetUtils without catching, so they throw on a malformed
     * address or mask; checking here first avoids that.
     */
    public final boolean isValidSubnet(@NotNull String address, @NotNull String mask) {
        boolean valid;
        try {
            // Le constructeur lève une exception si l'adresse ou le masque est invalide
            new SubnetUtils(address, mask);
            valid = true;
        } catch (Exception e) {
            valid = false;
        }

        return valid;
    }
}
