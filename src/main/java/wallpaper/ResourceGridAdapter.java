/*
 * Fills a grid from a list of drawable resource ids, mixing fixed text rows that head sections
 * with image rows. Each getView inflates a fresh row. The hard-coded header positions get a text
 * row, and every other position loads the resource id at that index with Glide. The list must have
 * entries at the header positions too, since getCount takes its size and rows are matched by
 * index.
 */
package wallpaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class ResourceGridAdapter extends BaseAdapter {
    Context context;
    ArrayList<Integer> resourceIds;

    private LayoutInflater inflater;
    /**
     * These hold the views of the last row built and are overwritten on every getView call.
     */
    ImageView imageView;
    TextView textView;


    public ResourceGridAdapter(Context context, ArrayList<Integer> resourceIds) {
        this.context = context;
        this.resourceIds = resourceIds;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return resourceIds.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the resource id at the position, whereas getItemId returns the position itself.
        return resourceIds.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        View mView;
        // these positions hold text rows; the first of each group shows the section title
        if (i == 0 || i == 1 || i == 2 || i == 3 || i == 4 || i == 55 || i == 56 || i == 57 || i == 58 || i == 59 || i == 75 || i == 76 || i == 77 || i == 78 || i == 79 || i == 100
                || i == 101 || i == 102 || i == 103 || i == 104
                || i == 125 || i == 126 || i == 127 || i == 128 || i == 129
                || i == 145 || i == 146 || i == 147 || i == 148 || i == 149) {
            // The row is inflated without a parent and no recycled view is reused, so each call
            // creates a new row.
            mView = inflater.inflate(R.layout.text_row_item, null);

            textView = mView.findViewById(R.id.mTitle);

            // Only the first position of each block gets a title; for example, positions 56 to 59
            // keep whatever text the layout holds.
            if(i == 0){
                textView.setText("People");
            }
            if(i == 55){
                textView.setText("Love");
            }
            if(i == 75){
                textView.setText("Light");
            }
            if(i == 100){
                textView.setText("Food");
            }
            if(i == 125){
                textView.setText("Nature");
            }
            if(i == 145){
                textView.setText("Activiy");
            }
        } else {
            mView = inflater.inflate(R.layout.image_row_item, null);
            imageView = mView.findViewById(R.id.mImage);
            // The id is unboxed here, so a null entry at an image position throws
            // NullPointerException.
            int resourceId = resourceIds.get(i);
            com.bumptech.glide.Glide.with(context)
                    .load(resourceId)
                    .into(imageView);
            System.gc();
        }

        return mView;
    }
}
