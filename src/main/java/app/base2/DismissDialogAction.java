package app.base2;

import d.a.a.e;

import u.p.c.k;
import u.p.c.l;

public final class DismissDialogAction extends l implements u.p.b.l {
  public final e $dialog;

  public DismissDialogAction(e $dialog) {
    super(1);
    this.$dialog = $dialog;
  }

  @Override
  public Object a(Object it) {
    k.e((e) it, "it");

    // Dismisses the dialog captured at construction, not the argument passed in.
    $dialog.dismiss();

    return u.l.a;
  }
}
