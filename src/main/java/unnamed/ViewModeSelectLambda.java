package unnamed;

public final class ViewModeSelectLambda extends u.p.c.l implements u.p.b.l {
    // 0 switches to the year list, 1 to the calendar
    public final int id;
    public final Object target;

    @Override
    public final Object a(Object view) {
        // Each id passes one fixed mode. Any id other than 0 or 1 throws NullPointerException.
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                ((d.a.b.a.a) this.target).a(d.a.b.a.a.c.CALENDAR);
                return u.l.a;
            }
            throw null;
        }
        ((d.a.b.a.a) this.target).a(d.a.b.a.a.c.YEAR_LIST);
        return u.l.a;
    }

    public ViewModeSelectLambda(int id, Object target) {
        super(1);
        this.id = id;
        this.target = target;
    }
}
