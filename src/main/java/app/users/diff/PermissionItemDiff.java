package app.users.diff;

import com.lornelix.core.ui.user.model.PermissionItem;

import l.m2.w.f0;

import q.g.a.d;

public final class PermissionItemDiff extends f.e0.b.j_2.f_2<PermissionItem> {

    @d
    public static final PermissionItemDiff INSTANCE = new PermissionItemDiff();

    @Override
    public boolean a(@d PermissionItem oldItem, @d PermissionItem newItem) {
        f0.e(oldItem, "oldItem");
        f0.e(newItem, "newItem");
        return f0.a(oldItem, newItem);
    }

    @Override
    public boolean b(@d PermissionItem oldItem, @d PermissionItem newItem) {
        f0.e(oldItem, "oldItem");
        f0.e(newItem, "newItem");
        // b passes only getName() values, so fields other than the name never affect what b
        // returns, while a sees the whole item.
        return f0.a((Object) oldItem.getName(), (Object) newItem.getName());
    }

}
