/*
 * Reports the tapped image's path, records its position as the selection and rebinds the whole
 * picker, so the check mark moves to that row.
 */
package wallpaper;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
    final ImagePickerAdapter adapter;
    final int position;

    PositionClickListener(ImagePickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        adapter.listener.onImageSelected(adapter.paths.get(position));
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
