package androidx.recyclerview.widget;

import android.content.Context;

/** Stand-in for AndroidX's LinearLayoutManager: only the orientation (0 horizontal, 1 vertical). */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public int orientation;

    public LinearLayoutManager(Context context, int orientation, boolean reverse) {
        this(orientation, reverse);
    }

    public LinearLayoutManager(int orientation, boolean reverse) {
        this.orientation = orientation;
    }
}
