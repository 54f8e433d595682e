/*
 * Lists image paths as thumbnails loaded with Picasso and marks the chosen one. A tap goes to
 * PositionClickListener, which reports the path, stores selectedPosition and rebinds all rows, so
 * at most one row shows the check mark.
 */
package wallpaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import common.ItemSelectListener;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ImagePickerHolder> {
    Context context;
    ArrayList<String> paths = new ArrayList<>();
    /**
     * Starts at -1, meaning nothing is selected, and is public, so a caller can set it to
     * preselect a row.
     */
    public int selectedPosition = -1;
    ItemSelectListener listener;

    public ImagePickerAdapter(Context context, ArrayList<String> paths, ItemSelectListener listener) {
        this.context = context;
        this.paths = paths;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public void onBindViewHolder(final ImagePickerHolder holder, int position) {

        // Picasso shows the splash_screen drawable while the path loads, and replaces any request
        // still pending on a recycled ImageView.
        RequestCreator request = Picasso.get().load(paths.get(position));
        request.placeholder(R.drawable.splash_screen);
        request.into(holder.thumb);

        holder.checkMark.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);

        // The listener keeps the position of this bind, and notifyDataSetChanged rebinds the row
        // and replaces it.
        holder.thumb.setOnClickListener(new PositionClickListener(this ,position));

    }

    public class ImagePickerHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        ImageView checkMark;


        public ImagePickerHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.thumb);
            checkMark = itemView.findViewById(R.id.check_mark);
        }
    }

    @Override
    public ImagePickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new ImagePickerHolder(view);
    }

}
