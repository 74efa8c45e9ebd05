package app.web;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import de.priletia.lfdi.app.R;

import k1.g0_2;
import k1.h0_2;

import kotlin.jvm.functions.Function0;

import app.mastodon.flows.ErrorDialogListener;

public final class LoadStateAdapter extends h0_2 {

    public final boolean fullLoadStateDisplay;
    public final Function0<Unit> retryAction;

    public LoadStateAdapter(boolean fullLoadStateDisplay, Function0<Unit> retryAction) {
        this.fullLoadStateDisplay = fullLoadStateDisplay;
        this.retryAction = retryAction;
    }

    @Override
    public void u(RecyclerView.b0_2 holder, g0_2 loadState) {
        LoadStateViewHolder viewHolder = (LoadStateViewHolder) holder;
        boolean showAll = this.t(loadState);
        int visibility = View.GONE;
        boolean isError = loadState instanceof g0_2.a_2;
        if (isError) {
            TextView errorMessage = viewHolder.errorMessage;
            Context context = viewHolder.a.getContext();
            errorMessage.setText(context.getString(R.string.error_unknown));
            TextView errorView = viewHolder.errorMessage;
            ErrorDialogListener listener = new ErrorDialogListener(viewHolder, loadState, 1);

            errorView.setOnClickListener(listener);
        }

        LinearLayoutCompat progressIndicator = viewHolder.progressIndicator;
        boolean isLoading = showAll && loadState instanceof g0_2.b_2;
        progressIndicator.setVisibility(isLoading ? View.VISIBLE : visibility);
        View stateView = viewHolder.retryButton;
        boolean showRetry = showAll && isError;
        stateView.setVisibility(showRetry ? View.VISIBLE : visibility);
        stateView = viewHolder.errorMessage;
        isError = showAll && isError;
        stateView.setVisibility(isError ? View.VISIBLE : visibility);
    }

    @Override
    public RecyclerView.b0_2 v(ViewGroup parent, g0_2 loadState) {
        Function0<Unit> retry = retryAction;
        LoadStateViewHolder result = new LoadStateViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loadstate, parent, false),
                retry
        );
        return result;
    }

    @Override
    public boolean t(g0_2 loadState) {
        return !fullLoadStateDisplay
                ? loadState instanceof g0_2.a_2
                : super.t(loadState);
    }
}
