package app.auth;

import u.p.c.k;
import u.p.c.l;

public final class DismissDialogAction extends l implements u.p.b.l {

    /**
     * It holds no state, so one shared instance serves every caller.
     */
    public final static DismissDialogAction instance = new DismissDialogAction();

    public DismissDialogAction() {
        super(1);
    }

    @Override
    public Object a(Object it) {
        d.a.a.e dialog = (d.a.a.e) it;
        k.e(dialog, "it");
        dialog.dismiss();
        return u.l.a;
    }
}
