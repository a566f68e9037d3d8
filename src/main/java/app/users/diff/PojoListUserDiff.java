package app.users.diff;

import com.lornelix.core.ui.user.model.PojoListUsers;

import l.m2.w.f0;

import q.g.a.d;

/**
 * Holds no state, so INSTANCE can be shared by every caller. Both a and b hand f0.a the whole
 * items, not an id.
 */
public final class PojoListUserDiff extends f.e0.b.j_2.f_2<PojoListUsers.PojoListUser> {

    @d
    public static final PojoListUserDiff INSTANCE = new PojoListUserDiff();

    @Override
    public boolean a(@d PojoListUsers.PojoListUser oldItem, @d PojoListUsers.PojoListUser newItem) {
        f0.e(oldItem, "oldItem");
        f0.e(newItem, "newItem");
        return f0.a(oldItem, newItem);
    }

    @Override
    public boolean b(@d PojoListUsers.PojoListUser oldItem, @d PojoListUsers.PojoListUser newItem) {
        f0.e(oldItem, "oldItem");
        f0.e(newItem, "newItem");
        return f0.a(oldItem, newItem);
    }
}
