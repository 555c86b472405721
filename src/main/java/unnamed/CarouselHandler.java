/*
 * Advances the carousel on message 1 by moving to the next image and showing it; other message
 * codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.sec.android.ad.container.AdCarousel;

public final class CarouselHandler extends Handler
{
    private AdCarousel carousel;
    
    private CarouselHandler(final AdCarousel adCarousel) {
        super();
        this.carousel = adCarousel;
    }
    
    public CarouselHandler(final AdCarousel adCarousel, final byte marker) {
        this(adCarousel);
    }
    
    /**
     * Runs on the looper of the thread that created the handler, so the image swap happens on that
     * thread.
     */
    public final void handleMessage(final Message message) {
        switch (message.what) {
            default: {
                break;
            }
            case 1: {
                AdCarousel.nextImage(this.carousel);
                AdCarousel.showImage(this.carousel);
                break;
            }
        }
        super.handleMessage(message);
    }
}
