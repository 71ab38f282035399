/*
 * Adapts a no-argument callback to a one-argument Kotlin function: invoke ignores its argument,
 * runs the stored Function0 and returns Unit.
 */
package unnamed;

public final class ImageViewClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int id;
    public final Object target;

    @Override
    public final Object invoke(Object view) {
        // Ids 0 and 1 both run the target; any other id reaches throw null and fails with a
        // NullPointerException.
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                ((kotlin.jvm.functions.Function0) target).invoke();
                return kotlin.Unit.INSTANCE;
            }
            throw null;
        }
        ((kotlin.jvm.functions.Function0) target).invoke();
        return kotlin.Unit.INSTANCE;
    }

    public ImageViewClickAction(int id, Object target) {
        super(1);
        this.id = id;
        this.target = target;
    }
}
