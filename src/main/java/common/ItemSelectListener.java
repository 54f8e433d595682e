package common;

/**
 * Told what was chosen in a list: a position, or the image address of a row.
 */
public interface ItemSelectListener {
    void onItemSelected(int position);

    void onImageSelected(String url);
}
