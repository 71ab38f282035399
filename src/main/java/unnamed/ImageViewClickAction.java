package unnamed;

public final class ImageViewClickAction extends u.p.c.l implements u.p.b.l {
    public final int id;
    public final Object target;

    @Override
    public final Object a(Object view) {
        // Ids 0 and 1 run the identical call. Any other id throws NullPointerException.
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                ((u.p.b.a) target).d();
                return u.l.a;
            }
            throw null;
        }
        ((u.p.b.a) target).d();
        return u.l.a;
    }

    public ImageViewClickAction(int id, Object target) {
        super(1);
        this.id = id;
        this.target = target;
    }
}
