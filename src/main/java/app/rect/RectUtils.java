package app.rect;

import android.graphics.RectF;

import l.m2.w.f0;

import q.g.a.d;

public final class RectUtils {
    public static final boolean intersects(@d RectF rectF, @d RectF rectF2) {
        f0.e(rectF, "<this>");
        f0.e(rectF2, "rect");
        // RectF.intersects compares strictly, so rects that only share an edge do not count;
        // touchesEdge covers that case.
        return rectF.intersects(rectF2.left, rectF2.top, rectF2.right, rectF2.bottom);
    }

    // True when one side of the first rect lies on the opposite side of the second.
    public static final boolean touchesEdge(@d RectF rectF, @d RectF rectF2) {
        f0.e(rectF, "<this>");
        f0.e(rectF2, "rect");
        return rectF.right == rectF2.left || rectF.top == rectF2.bottom || rectF.left == rectF2.right || rectF.bottom == rectF2.top;
    }
}
