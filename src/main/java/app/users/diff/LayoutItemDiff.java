package app.users.diff;

import com.lornelix.core.ui.user.model.LayoutItem;

import l.m2.w.f0;

import q.g.a.d;

/**
 * Holds no state, so the one INSTANCE is shared. Both a and b pass the whole items to f0.a, never
 * a field.
 */
public final class LayoutItemDiff extends f.e0.b.j_2.f_2<LayoutItem> {

    @d
    public static final LayoutItemDiff INSTANCE = new LayoutItemDiff();

    @Override
    public boolean a(@d LayoutItem oldItem, @d LayoutItem newItem) {
        f0.e(oldItem, "oldItem");
        f0.e(newItem, "newItem");
        return f0.a(oldItem, newItem);
    }

    @Override
    public boolean b(@d LayoutItem oldItem, @d LayoutItem newItem) {
        f0.e(oldItem, "oldItem");
        f0.e(newItem, "newItem");
        return f0.a(oldItem, newItem);
    }

}
