/*
 * Paging adapter for a load-state row with a progress indicator, an error message and a retry
 * button. With fullLoadStateDisplay false only Error states get a row; otherwise the paging
 * library's default shows Loading and Error. onBindViewHolder then sets which part of the row is
 * visible for the current state.
 */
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

import androidx.paging.LoadState;


import kotlin.jvm.functions.Function0;

import app.mastodon.flows.ErrorDialogListener;

public final class LoadStateAdapter extends androidx.paging.LoadStateAdapter {

    public final boolean fullLoadStateDisplay;
    public final Function0<Unit> retryAction;

    public LoadStateAdapter(boolean fullLoadStateDisplay, Function0<Unit> retryAction) {
        this.fullLoadStateDisplay = fullLoadStateDisplay;
        this.retryAction = retryAction;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, LoadState loadState) {
        LoadStateViewHolder viewHolder = (LoadStateViewHolder) holder;
        boolean showAll = this.displayLoadStateAsItem(loadState);
        int visibility = View.GONE;
        boolean isError = loadState instanceof LoadState.Error;
        // The message is always the generic error string, not the error's own text; taps on it go
        // to an ErrorDialogListener built from the holder and the state.
        if (isError) {
            TextView errorMessage = viewHolder.errorMessage;
            Context context = viewHolder.itemView.getContext();
            errorMessage.setText(context.getString(R.string.error_unknown));
            TextView errorView = viewHolder.errorMessage;
            ErrorDialogListener listener = new ErrorDialogListener(viewHolder, loadState, 1);

            errorView.setOnClickListener(listener);
        }

        LinearLayoutCompat progressIndicator = viewHolder.progressIndicator;
        boolean isLoading = showAll && loadState instanceof LoadState.Loading;
        // With fullLoadStateDisplay false and a Loading state, showAll is false, so all three
        // parts stay GONE; for an Error both the message and retry button show and the progress
        // indicator hides.
        progressIndicator.setVisibility(isLoading ? View.VISIBLE : visibility);
        View stateView = viewHolder.retryButton;
        boolean showRetry = showAll && isError;
        stateView.setVisibility(showRetry ? View.VISIBLE : visibility);
        stateView = viewHolder.errorMessage;
        isError = showAll && isError;
        stateView.setVisibility(isError ? View.VISIBLE : visibility);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, LoadState loadState) {
        // Each holder gets the same retry action, wired to its retry button.
        Function0<Unit> retry = retryAction;
        LoadStateViewHolder result = new LoadStateViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loadstate, parent, false),
                retry
        );
        return result;
    }

    @Override
    public boolean displayLoadStateAsItem(LoadState loadState) {
        return !fullLoadStateDisplay
                ? loadState instanceof LoadState.Error
                : super.displayLoadStateAsItem(loadState);
    }
}
