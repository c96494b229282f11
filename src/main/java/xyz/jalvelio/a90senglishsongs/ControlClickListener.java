package xyz.jalvelio.a90senglishsongs;

import android.view.View;
import android.widget.ImageView;

/**
 * One listener class serves all four controls, and action selects the behaviour: 0 is previous, 1
 * is next, 2 and 3 are the repeat toggles. target must be a MediaActivity.
 */
public final class ControlClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ControlClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The ad check runs before the index changes. Previous wraps around: from 1 it
                // goes to songCount (65).
                MediaActivity.maybeShowAd((MediaActivity)this.target);
                ((MediaActivity)this.target).currentSong = (((MediaActivity)this.target).currentSong > 1) ? (((MediaActivity)this.target).currentSong - 1) : ((MediaActivity)this.target).songCount;
                MediaActivity.playSong((MediaActivity)this.target, ((MediaActivity)this.target).currentSong);
                return;
            case 1:
                // Next wraps around: from songCount (65) it goes back to 1.
                MediaActivity.maybeShowAd((MediaActivity)this.target);
                ((MediaActivity)this.target).currentSong = (((MediaActivity)this.target).currentSong < ((MediaActivity)this.target).songCount) ? (((MediaActivity)this.target).currentSong + 1) : 1;
                MediaActivity.playSong((MediaActivity)this.target, ((MediaActivity)this.target).currentSong);
                return;
            case 2:

                // Tapping the repeat-on icon turns repeat off and shows the repeat-off icon; case
                // 3 does the reverse.
                ImageView ivRepeat = (ImageView)((MediaActivity)this.target).findCachedViewById(R.id.ivRepeatOn);
                ImageView ivNoRepeat = (ImageView)((MediaActivity)this.target).findCachedViewById(R.id.ivRepeatOff);
                ivNoRepeat.setVisibility(View.VISIBLE);
                ivRepeat.setVisibility(View.GONE);
                ((MediaActivity)this.target).repeatEnabled = false;
                return;
            case 3:

                ivRepeat = (ImageView)((MediaActivity)this.target).findCachedViewById(R.id.ivRepeatOn);
                ivNoRepeat = (ImageView)((MediaActivity)this.target).findCachedViewById(R.id.ivRepeatOff);
                ivRepeat.setVisibility(View.VISIBLE);
                ivNoRepeat.setVisibility(View.GONE);
                ((MediaActivity)this.target).repeatEnabled = true;
                return;
        }
        // Any other action code ends here with a NullPointerException.
        throw null;
    }
}
