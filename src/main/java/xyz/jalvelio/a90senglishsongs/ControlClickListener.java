/*
 * Turns taps on the previous, next and two repeat icons into changes on the given MediaActivity,
 * using the action code fixed when the listener is built. Codes 0 and 1 step currentSong with
 * wrap-around, then go through maybeShowAd and playSong; codes 2 and 3 swap which repeat icon is
 * visible and set repeatEnabled to match.
 */
package xyz.jalvelio.a90senglishsongs;

import android.view.View;
import android.widget.ImageView;

public final class ControlClickListener implements View.OnClickListener {
    public final int action;
    public final MediaActivity target;

    public ControlClickListener(int action, MediaActivity target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MediaActivity.maybeShowAd(this.target);
                // Previous wraps around: from song 1 it goes to songCount (65); from any higher
                // number it steps down by one.
                this.target.currentSong = (this.target.currentSong > 1) ? (this.target.currentSong - 1) : this.target.songCount;
                MediaActivity.playSong(this.target, this.target.currentSong);
                return;
            case 1:
                MediaActivity.maybeShowAd(this.target);
                // Next wraps the other way: from songCount (65) it goes back to 1.
                this.target.currentSong = (this.target.currentSong < this.target.songCount) ? (this.target.currentSong + 1) : 1;
                MediaActivity.playSong(this.target, this.target.currentSong);
                return;
            case 2:

                // Tapping the visible repeat-on icon turns repeat off and puts the off icon in its
                // place; code 3 does the reverse.
                ImageView ivRepeat = (ImageView)this.target.findCachedViewById(R.id.ivRepeatOn);
                ImageView ivNoRepeat = (ImageView)this.target.findCachedViewById(R.id.ivRepeatOff);
                ivNoRepeat.setVisibility(View.VISIBLE);
                ivRepeat.setVisibility(View.GONE);
                this.target.repeatEnabled = false;
                return;
            case 3:

                ivRepeat = (ImageView)this.target.findCachedViewById(R.id.ivRepeatOn);
                ivNoRepeat = (ImageView)this.target.findCachedViewById(R.id.ivRepeatOff);
                ivRepeat.setVisibility(View.VISIBLE);
                ivNoRepeat.setVisibility(View.GONE);
                this.target.repeatEnabled = true;
                return;
        }
        throw null;
    }
}
