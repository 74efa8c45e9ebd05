/*
 * Holds the views of one load-state row, found by id in the inflated layout, and makes the retry
 * button run the supplied retry function.
 */
package app.web;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import de.priletia.lfdi.app.R;

import app.feed.FunctionClickListener;

import kotlin.jvm.functions.Function0;

public final class LoadStateViewHolder extends RecyclerView.ViewHolder {

    /**
     * Carries no data of its own; reading it forces this class to initialize.
     */
    public static final int CLASS_INIT;
    public final TextView errorMessage;
    public final LinearLayoutCompat progressIndicator;
    public final Button retryButton;

    static {
        CLASS_INIT = 0;
    }

    public LoadStateViewHolder(View view, Function0<Unit> retry) {
        super(view);

        // Each cast throws ClassCastException if the layout uses another view type for that id.
        View errorMessage = view.findViewById(R.id.error_msg);
        this.errorMessage = (TextView) errorMessage;

        View progressIndicator = view.findViewById(R.id.progress_bar);
        this.progressIndicator = (LinearLayoutCompat) progressIndicator;

        View retryButton = view.findViewById(R.id.retry_button);
        this.retryButton = (Button) retryButton;

        this.retryButton.setOnClickListener(new FunctionClickListener(retry, 1));
    }
}
