/*
 * Shows the More tab's entries in a RecyclerView. Callers fill the public items list, and the
 * adapter reads it by position. Each bind sets the icon resource and the title, and attaches a
 * click listener built from the item.
 */
package r8;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.feed.NewsClickListener;
import de.priletia.lfdi.app.R;

/** The More grid: icon and title per entry; a click runs the entry's action. */
public final class MoreAdapter extends RecyclerView.Adapter<MoreAdapter.MoreViewHolder> {
    public final Context context;
    public final List<MoreItem> items = new ArrayList<>();

    public static final class MoreViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;

        public MoreViewHolder(View view) {
            super(view);
            // The holder looks up its views once, so binding makes no findViewById calls.
            this.icon = view.findViewById(R.id.item_more_icon);
            this.title = view.findViewById(R.id.item_more_title);
        }
    }

    public MoreAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but does not attach the view, because
        // RecyclerView adds it itself.
        return new MoreViewHolder(LayoutInflater.from(context).inflate(R.layout.item_more, parent, false));
    }

    @Override
    public void onBindViewHolder(MoreViewHolder holder, int position) {
        MoreItem item = items.get(position);
        holder.icon.setImageResource(item.icon);
        holder.title.setText(item.title);
        // A new listener on each bind replaces the one left by the previous item on a recycled
        // view. The 1 is passed to NewsClickListener as is.
        holder.itemView.setOnClickListener(new NewsClickListener(item, 1));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
