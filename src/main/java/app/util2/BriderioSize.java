/*
 * Immutable height and width pair with value equality, so two instances holding the same numbers
 * compare and hash alike; copy returns a new instance and leaves this one unchanged.
 */
package app.util2;

/**
 * Holder to de-warped view size
 */
public final class BriderioSize {
    private final int height;
    private final int width;

    /**
     * @param height of view
     * @param width  of view
     */
    public BriderioSize(int height, int width) {
        this.height = height;
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    /**
     * component1 and component2 follow constructor order: height first, then width.
     */
    public int component1() {
        return height;
    }

    public int component2() {
        return width;
    }

    public BriderioSize copy(int height, int width) {
        return new BriderioSize(height, width);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BriderioSize)) {
            return false;
        }
        BriderioSize other = (BriderioSize) o;
        if (height != other.height) {
            return false;
        }
        return width == other.width;
    }

    @Override
    public int hashCode() {
        // Example: height 2 and width 3 give 2 * 31 + 3 = 65; equal sizes always share a hash
        // because equals compares the same two fields.
        return height * 31 + width;
    }

    @Override
    public String toString() {
        return "BriderioGestureView(hight=" + height + ", width=" + width + ')';
    }
}
