package net.velnebex.passport.android.model;

public class PageHistory extends RelatedItem {

    @Override
    public String getTitle() {
        // Returns the title field inherited from RelatedItem.
        return title;
    }
}
