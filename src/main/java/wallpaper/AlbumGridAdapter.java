/*
 * Supplies a grid of album cells, each showing a title and a thumbnail loaded from a URL with
 * Glide. Cells are built in getView, which reuses a recycled view when one is passed in and keeps
 * its child views in a holder stored as the view's tag. The items, titles and imageUrls lists are
 * parallel: items sets the count, and the other two are read at the same position, so both must be
 * at least as long.
 */
package wallpaper;

import android.app.Activity;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class AlbumGridAdapter extends BaseAdapter {
    private Activity activity;

    ArrayList<String> items = new ArrayList();
    ArrayList<String> titles = new ArrayList();
    ArrayList<String> imageUrls = new ArrayList();
    SparseBooleanArray checkedStates;

    private static LayoutInflater inflater = null;
    int screenWidth;

    /**
     * Caches the two child views so that a recycled cell skips the findViewById lookups.
     */
    static class AlbumViewHolder {
        ImageView thumb;
        TextView title;
    }

    public AlbumGridAdapter(Activity activity, ArrayList<String> items, ArrayList<String> imageUrls, ArrayList<String> titles) {
        this.activity = activity;
        this.items = items;
        this.titles = titles;
        this.imageUrls = imageUrls;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        checkedStates = new SparseBooleanArray(items.size());
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        AlbumViewHolder holder;
        // A null convertView means no recycled cell is available, so a new one is inflated and its
        // holder attached; otherwise the stored holder is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_wallpaper_grid, parent, false);

            holder = new AlbumViewHolder();
            holder.thumb = convertView.findViewById(R.id.wallpaper_thumb);
            holder.title = convertView.findViewById(R.id.title);


            convertView.setTag(holder);
        } else
            holder = (AlbumViewHolder) convertView.getTag();


        holder.title.setText(titles.get(position));
        // Glide replaces any earlier request on the same ImageView, so a recycled cell shows the
        // placeholder rather than its previous thumbnail until the new image loads.
        com.bumptech.glide.Glide.with(activity)
                .load(imageUrls.get(position)).centerCrop()
                .placeholder(R.drawable.default_thumb).into(holder.thumb);
        System.gc();
        return convertView;
    }


}
