/*
 * Shows a list of icon items, each with an image, an optional badge and a check mark on the
 * selected entry. Binding reads selectedPosition to decide the check mark. Each icon's
 * CategoryClickListener updates that field, notifies the shared listener, then asks for a full
 * rebind.
 */
package wallpaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import common.IconItem;
import common.ItemSelectListener;

public class IconAdapter extends RecyclerView.Adapter<IconAdapter.IconHolder> {
    private Context context;
    private ArrayList<IconItem> icons;
    /**
     * -1 means no entry is selected, so no check mark shows until an icon at position 3 or above
     * is tapped.
     */
    int selectedPosition = -1;
    ItemSelectListener listener;


    public IconAdapter(Context context, ArrayList<IconItem> categories, ItemSelectListener listener) {
        this.context = context;
        this.icons = categories;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }

    @Override
    public void onBindViewHolder(final IconHolder holder, final int position) {
        final IconItem item = icons.get(position);
        holder.thumb.setImageResource(item.getImageResource());

        if(item.hasBadge()){
            holder.badge.setVisibility(View.VISIBLE);
        }else{
            holder.badge.setVisibility(View.GONE);
        }

        // Both branches set visibility because holders are recycled, and leaving one out would
        // carry a check mark or badge over from an earlier row.
        if (selectedPosition == position){
            holder.checkMark.setVisibility(View.VISIBLE);
        }
        else{
            holder.checkMark.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind so that it carries the position of the item now
        // bound.
        holder.thumb.setOnClickListener(new CategoryClickListener(this, position));
    }

    public class IconHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        ImageView badge;
        ImageView checkMark;
        boolean selected=false;
        RecyclerView subList;

        public IconHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.thumb);
            checkMark = itemView.findViewById(R.id.check_mark);
            subList = itemView.findViewById(R.id.subList);
            badge = itemView.findViewById(R.id.badge);
        }
    }

    @Override
    public IconHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false);
        return new IconHolder(view);
    }
}
