package app.users.diff;

import com.lornelix.core.ui.user.model.CameraItem;

import l.m2.w.f0;

import q.g.a.d;

public final class CameraItemDiff extends f.e0.b.j_2.f_2<CameraItem> {

    @d
    public static final CameraItemDiff INSTANCE = new CameraItemDiff();

    @Override
    public boolean a(@d CameraItem oldItem, @d CameraItem newItem) {
        f0.e(oldItem, "oldItem");
        f0.e(newItem, "newItem");
        return f0.a(oldItem, newItem);
    }

    @Override
    public boolean b(@d CameraItem oldItem, @d CameraItem newItem) {
        f0.e(oldItem, "oldItem");
        f0.e(newItem, "newItem");
        // b hands f0.a only the getId() values, so a change in any field other than the id never
        // changes what b returns.
        return f0.a((Object) oldItem.getId(), (Object) newItem.getId());
    }
}
