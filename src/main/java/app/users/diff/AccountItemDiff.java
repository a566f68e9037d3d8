package app.users.diff;

import com.lornelix.core.ui.user.model.AccountItem;

import l.m2.w.f0;

import q.g.a.d;

public final class AccountItemDiff extends f.e0.b.j_2.f_2<AccountItem> {

    @d
    public static final AccountItemDiff INSTANCE = new AccountItemDiff();

    @Override
    public boolean a(@d AccountItem oldItem, @d AccountItem newItem) {
        f0.e(oldItem, "oldItem");
        f0.e(newItem, "newItem");
        return f0.a(oldItem, newItem);
    }

    @Override
    public boolean b(@d AccountItem oldItem, @d AccountItem newItem) {
        f0.e(oldItem, "oldItem");
        f0.e(newItem, "newItem");
        // b hands f0.a only the getId() values, so a change in any field other than the id never
        // changes what b returns.
        return f0.a((Object) oldItem.getId(), (Object) newItem.getId());
    }
}
