/*
 * Click listener whose kind only picks which holder's static field is read: kind 0 reads
 * CarListAdapter's, any other kind KeyTabAdapter's. KeyTabAdapter sets kind 1 and at once replaces
 * it with a KeyTabClickListener, so that instance never gets a click.
 */
package app.searchmain;

import android.view.View;

public final class PlaceholderClickListener implements View.OnClickListener{
    public final int kind;
    public PlaceholderClickListener(int kind) {
        this.kind = kind;
    }

    // Only reads the holders' static fields; the click has no further effect
    private void handleClick(){
        switch (kind){
            case 0:
                int viewType = CarListAdapter.CarViewHolder.viewType;
                break;
            default:
                int layoutType = KeyTabAdapter.KeyTabViewHolder.layoutType;
                break;
        }

    }
    @Override
    public void onClick(View v) {
        handleClick();
    }
}
