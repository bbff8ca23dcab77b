// Stand-in for the ad SDK's banner view. Its load, pause, resume and destroy run through the
// first commit's tasks; the ad behind it fills every load with a blank placeholder.
package app.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import client.AdRequestData;

public class BaseAdView extends FrameLayout {

    public final Ad adImpl = new Ad();
    private AdEventListener adListener;

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdEventListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdEventListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequestHolder adRequest) {
        new LoadAdTask(this, adRequest).run();
    }

    public void pause() {
        new PauseTask(this).run();
    }

    public void resume() {
        new ResumeTask(this).run();
    }

    public void destroy() {
        new DestroyTask(this).run();
    }

    /** The stand-in ad: it answers on the main thread, as a network answer would come. */
    public final class Ad {
        private boolean destroyed;
        public AdRequestData request;

        void loadAd(AdRequestData request) {
            checkNotDestroyed();
            this.request = request;
            new Handler(Looper.getMainLooper()).post(() -> {
                View placeholder = new View(getContext());
                placeholder.setBackgroundColor(Color.LTGRAY);
                removeAllViews();
                addView(placeholder, LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
                if (adListener != null) {
                    adListener.onAdLoaded(new LoadResult());
                    adListener.onAdImpression();
                }
            });
        }

        void pause() {
            checkNotDestroyed();
        }

        void resume() {
            checkNotDestroyed();
        }

        void destroy() {
            destroyed = true;
            removeAllViews();
        }

        private void checkNotDestroyed() {
            if (destroyed) {
                throw new IllegalStateException("The ad view has been destroyed.");
            }
        }
    }
}
