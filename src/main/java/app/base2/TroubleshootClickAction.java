package app.base2;

import d.a.a.e;

import net.zalrenor.app.features.common.troubleshoot.TroubleshootActivity;

import r.b.c.h_2;

import u.p.c.k;
import u.p.c.l;

public final class TroubleshootClickAction extends l implements u.p.b.l {
  public final e $dialog;
  public final ThemedAdActivity $host;

  /**
   * Holds the dialog and host so the click can both close the dialog and navigate from the host.
   */
  public TroubleshootClickAction(e $dialog, ThemedAdActivity $host) {
    super(1);
    this.$dialog = $dialog;
    this.$host = $host;
  }

  @Override
  public Object a(Object it) {
    // The argument must be of type e; anything else fails the cast with ClassCastException.
    k.e((e) it, "it");

    // The dialog is dismissed first, even when no activity is left to navigate from.
    $dialog.dismiss();
    h_2 activity = $host.getNavigator().activityRef.get();
    // get() may return null; then the dialog is only dismissed and no screen is opened.
    if (activity != null) {
      d.c.b.a.a.u(activity, TroubleshootActivity.class);
    }

    return u.l.a;
  }
}
