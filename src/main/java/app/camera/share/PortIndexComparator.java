/*
 * Supplies the port ordering for ManagedSwitchViewModel.getSortedPorts, comparing ports by number
 * rather than by index text.
 */
package app.camera.share;

import com.lornelix.core.model.managedswitch.ManagedSwitchPort;

import java.util.Comparator;
import java.util.List;

import kotlin.text.StringsKt;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders ports by the number in the second "_"-separated part of their index.
 */
public final class PortIndexComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        String index;
        String index2;
        Integer num = null;
        // The index must have at least two "_"-separated parts with a numeric second part; "p_10"
        // gives 10, so "p_9" sorts before "p_10", where plain string order would put it after.
        if ((index2 = ((ManagedSwitchPort) first).getIndex()) != null) {
            List parts = StringsKt.split(index2, new String[]{"_"}, false, 0);
            if (parts != null) {
                String str = (String) parts.get(1);
                if (str != null) {
                    num = Integer.valueOf(Integer.parseInt(str));
                }
            }
        }
        Integer num2 = null;
        if ((index = ((ManagedSwitchPort) second).getIndex()) != null) {
            List parts2 = StringsKt.split(index, new String[]{"_"}, false, 0);
            if (parts2 != null) {
                String str2 = (String) parts2.get(1);
                if (str2 != null) {
                    num2 = Integer.valueOf(Integer.parseInt(str2));
                }
            }
        }
        // compareValues treats null as smaller, so ports without an index sort first.
        return ComparisonsKt.compareValues(num, num2);
    }
}
