/*
 * Alternates two full-size image views inside a container to show carousel images, sliding each
 * new image in over the previous one. showDrawable flips currentIndex before touching the views,
 * so during a call nextView receives the new image and currentView holds the one being replaced.
 * The first image is added alone without animation. Each later image rebuilds the container with
 * both views.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sec.android.ad.container.AdCarousel;

public final class CarouselSwitcher
{
    private AdCarousel carousel;
    public boolean firstImage;
    public ImageView imageOne;
    public ImageView imageTwo;
    private RelativeLayout container;
    public int currentIndex;
    
    public CarouselSwitcher(final AdCarousel carousel, final Context context, final RelativeLayout container) {
        this.carousel = carousel;
        this.currentIndex = 1;
        this.firstImage = true;
        this.imageOne = new ImageView(context);
        this.imageTwo = new ImageView(context);
        this.imageOne.setScaleType(ImageView.ScaleType.FIT_XY);
        this.imageTwo.setScaleType(ImageView.ScaleType.FIT_XY);
        this.container = container;
    }
    
    private ImageView currentView() {
        ImageView imageView;
        if (this.currentIndex == 1) {
            imageView = this.imageOne;
        }
        else {
            imageView = this.imageTwo;
        }
        return imageView;
    }
    
    private ImageView nextView() {
        ImageView imageView;
        if (this.currentIndex == 1) {
            imageView = this.imageTwo;
        }
        else {
            imageView = this.imageOne;
        }
        return imageView;
    }
    
    public final boolean showDrawable(final Drawable drawable) {
        // A null drawable is rejected before the index flips, so the two views stay in step.
        if (drawable == null) {
            return false;
        }
        // Trace: the index starts at 1. The first call flips it to 2, so nextView is imageOne and
        // gets the image. The second call flips it back to 1, so imageTwo gets the new image and
        // imageOne, the previous one, becomes currentView.
        if (this.currentIndex == 1) {
            this.currentIndex = 2;
        }
        else {
            this.currentIndex = 1;
        }
        this.nextView().setImageDrawable(drawable);
        // Any views already in the container are removed before the first image is added.
        if (this.firstImage) {
            if (this.container.getChildCount() > 0) {
                this.container.removeAllViews();
            }
            this.container.addView(this.nextView(), new RelativeLayout.LayoutParams(this.carousel.adWidth, this.carousel.adHeight));
            this.firstImage = false;
        }
        else {
            // The old image goes at index 0 and the new one at index 1, so the new image draws on
            // top.
            this.container.removeAllViews();
            this.container.addView(this.currentView(), 0, new RelativeLayout.LayoutParams(this.carousel.adWidth, this.carousel.adHeight));
            this.container.addView(this.nextView(), 1, new RelativeLayout.LayoutParams(this.carousel.adWidth, this.carousel.adHeight));
            // An x offset relative to self, from 1.0 to 0.0, slides the new view in from one full
            // width to the right over 500 ms. Meanwhile the old view fades out over 600 ms.
            final TranslateAnimation animation = new TranslateAnimation(1, 1.0f, 1, 0.0f, 2, 0.0f, 2, 0.0f);
            animation.setDuration(500L);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            this.nextView().startAnimation(animation);
            final Animation loadAnimation = AnimationUtils.loadAnimation(this.carousel.getContext(), android.R.anim.fade_out);
            loadAnimation.setDuration(600L);
            this.currentView().startAnimation(loadAnimation);
        }
        return true;
    }
}
