/*
 * Handles a tap on one icon. The listener hears every position, but the check mark moves only for
 * positions from 3 up.
 */
package wallpaper;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {
    final IconAdapter adapter;
    final int position;

    CategoryClickListener(IconAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        adapter.listener.onItemSelected(position);
        // the first three entries are never kept as the selection
        if(position!=0 && position!=1 && position!=2){
            adapter.selectedPosition = position;
        }
        // Rebinding every row clears the old check mark and draws the new one.
        adapter.notifyDataSetChanged();
    }
}
