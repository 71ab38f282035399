/*
 * Stores the root, floating add button, back button and RecyclerView of a list screen so code can
 * reach them without lookups. The constructor also receives noInternetLayout, leftHeader and
 * titleText and discards them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Same shape as FabListBinding: getRoot() returns rootView, the first constructor argument.
 */
public class FabRecyclerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Both leading parameters are RelativeLayouts, so the compiler cannot catch them being
     * swapped; only the first becomes rootView.
     */
    public FabRecyclerBinding(
        @NonNull RelativeLayout rootView
        , @NonNull RelativeLayout noInternetLayout
        , @NonNull FloatingActionButton addButton
        , @NonNull ImageButton backButton
        , @NonNull LinearLayout leftHeader
        , @NonNull RecyclerView recyclerView
        , @NonNull TextView titleText
        ) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
