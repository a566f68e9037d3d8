package app.users.diff;

import com.lornelix.core.ui.user.model.AccessItem;

import l.m2.w.f0;

import q.g.a.d;

/**
 * Holds no state, so the one INSTANCE is shared. Both a and b pass the whole items to f0.a, never
 * a single field.
 */
public final class AccessItemDiff extends f.e0.b.j_2.f_2<AccessItem> {

    @d
    public static final AccessItemDiff INSTANCE = new AccessItemDiff();

    @Override
    public boolean a(@d AccessItem oldItem, @d AccessItem newItem) {
        f0.e(oldItem, "oldItem");
        f0.e(newItem, "newItem");
        return f0.a(oldItem, newItem);
    }

    @Override
    public boolean b(@d AccessItem oldItem, @d AccessItem newItem) {
        f0.e(oldItem, "oldItem");
        f0.e(newItem, "newItem");
        return f0.a(oldItem, newItem);
    }
}
