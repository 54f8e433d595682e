/*
 * Shows wallpapers in a RecyclerView as rows with a title and a Glide-loaded thumbnail. items sets
 * the count, and titles and imageUrls are read at the same position, so both must be at least as
 * long. Clicks are wired once per holder to WallpaperClickListener, which reads the holder's
 * current position at tap time and passes it to the listener.
 */
package wallpaper;

import android.app.Activity;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import common.ItemSelectListener;

public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.WallpaperHolder> {
    private Activity activity;
    ArrayList<String> items = new ArrayList();
    ArrayList<String> titles = new ArrayList();
    ArrayList<String> imageUrls = new ArrayList();
    SparseBooleanArray checkedStates;
    ItemSelectListener listener;

    public WallpaperAdapter(Activity activity, ArrayList<String> items, ArrayList<String> imageUrls, ArrayList<String> titles, ItemSelectListener listener) {
        this.activity = activity;
        this.items = items;
        this.titles = titles;
        this.imageUrls = imageUrls;
        checkedStates = new SparseBooleanArray(items.size());
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final WallpaperHolder holder, final int position) {
        // Binding only sets content, because the click handler was attached when the holder was
        // created, so nothing here depends on the position staying fixed.
        holder.title.setText(titles.get(position));
        com.bumptech.glide.Glide.with(activity)
                .load(imageUrls.get(position)).centerCrop()
                .placeholder(R.drawable.default_thumb).into(holder.thumb);
    }

    public class WallpaperHolder extends RecyclerView.ViewHolder {
        ImageView thumb;
        TextView title;

        public WallpaperHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.wallpaper_thumb);
            title = itemView.findViewById(R.id.title);
            // A TextView must be selected for a marquee ellipsize to scroll, so this keeps a long
            // title moving if the layout uses one.
            title.setSelected(true);
            // WallpaperAdapter.this ties the listener to the adapter that creates the holder.
            itemView.setOnClickListener(new WallpaperClickListener(this,WallpaperAdapter.this));
        }
    }

    @Override
    public WallpaperHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpaper, parent, false);
        return new WallpaperHolder(view);
    }
}
