/*
 * Holds view references for a bar with a close button, built by a caller that has already found
 * each view. Of the four constructor arguments only rootLayout and closeButton are kept; root and
 * rightHeader are accepted and dropped.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

/**
 * getRoot() returns rootLayout, the LinearLayout, not the RelativeLayout parameter named root.
 */
public class ButtonBarBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageButton closeButton;

    public ButtonBarBinding(
        @NonNull LinearLayout rootLayout
        , @NonNull RelativeLayout root
        , @NonNull ImageButton closeButton
        , @NonNull LinearLayout rightHeader
        ) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
