package common;

import java.util.ArrayList;

/**
 * One entry of the editor's template strip: its image, whether it shows a badge, and the image
 * addresses of its sub items (none for a template that applies its own image).
 */
public class IconItem {
    private final int imageResource;
    private final boolean badge;
    private final ArrayList<String> subItems;

    public IconItem(int imageResource, boolean badge, ArrayList<String> subItems) {
        this.imageResource = imageResource;
        this.badge = badge;
        this.subItems = subItems;
    }

    public int getImageResource() {
        return imageResource;
    }

    public boolean hasBadge() {
        return badge;
    }

    public boolean hasSubItems() {
        return !subItems.isEmpty();
    }

    public ArrayList<String> getSubItems() {
        return subItems;
    }
}
