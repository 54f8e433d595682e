/*
 * Forwards a row tap as the holder's current adapter position, which RecyclerView reports as
 * NO_POSITION (-1) when the holder has no position at that moment.
 */
package wallpaper;

import android.view.View;

class WallpaperClickListener implements View.OnClickListener {
    final WallpaperAdapter.WallpaperHolder holder;
    final WallpaperAdapter adapter;

    WallpaperClickListener(WallpaperAdapter.WallpaperHolder holder, WallpaperAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View v) {
        adapter.listener.onItemSelected(holder.getAdapterPosition());
    }
}
