/*
 * Kotlin one-argument function that sets the display mode of a DatePickerLayoutManager to the mode
 * chosen by id at construction. Its argument, a view, is ignored, and it returns Unit.
 */
package unnamed;

public final class ViewModeSelectLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    // 0 switches to the year list, 1 to the calendar
    public final int id;
    public final Object target;

    @Override
    public final Object invoke(Object view) {
        // Any id besides 0 or 1 throws a NullPointerException when invoked, and the mode stays
        // unchanged.
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                ((com.afollestad.date.managers.DatePickerLayoutManager) this.target).setMode(com.afollestad.date.managers.DatePickerLayoutManager.Mode.CALENDAR);
                return kotlin.Unit.INSTANCE;
            }
            throw null;
        }
        ((com.afollestad.date.managers.DatePickerLayoutManager) this.target).setMode(com.afollestad.date.managers.DatePickerLayoutManager.Mode.YEAR_LIST);
        return kotlin.Unit.INSTANCE;
    }

    public ViewModeSelectLambda(int id, Object target) {
        super(1);
        this.id = id;
        this.target = target;
    }
}
