/*
 * Implements PlayerControl for a VideoLayout by turning player callbacks into updates of the
 * layout, the ad layout, the controller, the overlay and the activity handler, chosen by the
 * layout's mode (1001, 1002 or 18). Flags in VideoLayout.getState pair the calls: setLooping sets
 * buffering and flushPendingBuffering clears it with message 22, showOverlay and stop toggle
 * overlayShown, and showControls and onComplete manage inStreamControlsShown. In modes 1002 and
 * 18, seek bar progress goes through a ProgressHandler, while seekTo starts tracking requests on
 * new threads.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.sec.android.ad.vast.VideoLayout;

public final class PlaybackListener implements PlayerControl {
  /**
   * Package-visible so ProgressHandler can reach the layout through owner.layout.
   */
  final VideoLayout layout;
  private Handler progressHandler;

  public PlaybackListener(final VideoLayout _layout) {
    layout = _layout;
    // Made with Handler's no-argument constructor, so it is bound to the Looper of the thread that
    // builds this listener.
    this.progressHandler = new ProgressHandler(this);
  }

  /**
   * Sends one 22 for a pending buffering notice set by setLooping, then clears the flag, so each
   * setLooping gives at most one 22.
   */
  private void flushPendingBuffering() {
    if(VideoLayout.getState(layout).buffering) {
      VideoLayout.getActivityHandler(layout).sendEmptyMessage(22);
      VideoLayout.getState(layout).buffering = false;
    }
  }

  @Override
  public final void play() {
    VideoLayout.getState(layout).videoState = VideoState.VIDEO_LOADING;
    VideoLayout.requestAd(layout);
  }

  @Override
  public final void seekTo(final int currentTimeInSecs) {
    // Mode 1002 never sends tracking, and neither does a sub-mode of 1000.
    if (VideoLayout.getMode(layout) != 1002) {
      if (VideoLayout.getVideo(layout).subMode != 1000)
      {
        // Mode 1001 maps currentTimeInSecs 0 to 4 onto the keys start, firstquartile, midpoint,
        // thirdquartile and complete. For example, 2 fires the midpoint URL. Values outside 0..4
        // skip this block.
        if (VideoLayout.getMode(layout) == 1001 && currentTimeInSecs >= 0 && currentTimeInSecs <= 4) {
          // Any exception from the map lookup, the cast or the thread start is dropped here, so
          // the impression check below still runs.
          try {
            String url = "";
            ParamMap params = VideoLayout.getTracking(layout);
            switch (currentTimeInSecs) {
            case 0:
              url = (String) params.params.get("start");
              break;
            case 1:
              url = (String) params.params.get("firstquartile");
              break;
            case 2:
              url = (String) params.params.get("midpoint");
              break;
            case 3:
              url = (String) params.params.get("thirdquartile");
              break;
            case 4:
              url = (String) params.params.get("complete");
              break;
            }
            (new Thread(new TrackingTask(url))).start();
          } catch (Exception e) {
          }
        }
        // Value 11 fires the impression link on its own thread. This block has no try around it.
        if (currentTimeInSecs == 11) {
          String url = null;
          url = (VideoLayout.getImpression(layout)).link.url;
          (new Thread(new TrackingTask(url))).start();
        }
      }
    }
  }

  @Override
  public final void showProgress(final int w, final int h) {
    // Despite the method name, this only passes w and h to setVideoSize.
    VideoLayout.setVideoSize(layout, w, h);
  }

  @Override
  public final void setSource(final String source) {
    // setMuted(true) sends 11 in every mode, so a source error always sends 11 before
    // onPlayerError.
    setMuted(true);
    VideoLayout.onPlayerError(layout, source);
  }

  @Override
  public final void setMuted(final boolean muted) {
    // Mode 1001 sends 11 whatever muted is. Other modes send it only for true, and false does
    // nothing.
    if (VideoLayout.getMode(layout) == 1001) {
      VideoLayout.getActivityHandler(layout).sendEmptyMessage(11);
    } else if (muted) {
      VideoLayout.getActivityHandler(layout).sendEmptyMessage(11);
    }
  }

  @Override
  public final void showOverlay() {
    // The overlayShown flag pairs this with stop(). It is set only when mode is 18 and the overlay
    // exists and is preloaded, so repeat calls do nothing until stop() clears it.
    if (!VideoLayout.getState(layout).overlayShown) {
      if(VideoLayout.getMode(layout) == 18) {
        if(VideoLayout.getOverlay(layout) != null) {
          if (VideoLayout.getOverlay(layout).isPreloaded()) {
            // Both the overlay view and its banner become visible, and stop later hides only the
            // banner.
            VideoLayout.getOverlay(layout).setVisibility(VideoLayout.VISIBLE);
            VideoLayout.getOverlay(layout).setBannerVisibility(VideoLayout.VISIBLE);
            VideoLayout.getState(layout).overlayShown = true;
          }
        }
      }
    }
  }

  @Override
  public final void updateBuffer(final int progress, final int max) {
    if (VideoLayout.getMode(layout) == 1001) {
      // With no adLayout, mode 1001 updates nothing.
      if(null != layout.adLayout) {
        // Progress and duration are divided by 1000 for display. For example, progress 12500 with
        // duration 30000 shows 12 of 30.
        layout.adLayout.setTextDuration((progress / 1000), (VideoLayout.getVideo(layout).getDuration() / 1000));
        if(1000 == VideoLayout.getVideo(layout).subMode) {
          layout.adLayout.showSkip();
        } else if(VideoLayout.getSkipSeconds(layout) > (progress/1000)) {
          layout.adLayout.setTextSkip(VideoLayout.getSkipSeconds(layout) - (progress/1000));
        } else {
          layout.adLayout.showSkip();
        }
      }
    } else if (1002 == VideoLayout.getMode(layout) || 18 == VideoLayout.getMode(layout)) {
      if (VideoLayout.getController(layout) != null) {
        // The seek bar update goes through progressHandler as message 0, with arg1 as progress and
        // arg2 as max, which ProgressHandler applies as progress and secondary progress.
        Message msg = Message.obtain();
        msg.what = 0;
        msg.arg1 = progress;
        msg.arg2 = max;
        this.progressHandler.sendMessage(msg);
        VideoLayout.getController(layout).setTextDuration((progress / 1000), (VideoLayout.getVideo(layout).getDuration() / 1000));
      }
      if (VideoLayout.getMode(layout) == 18) {
        // Mode 18 stops once whole seconds pass n. Before that, any progress over 500 calls
        // showOverlay, which acts once per overlayShown flag.
        if((progress / 1000) > (VideoLayout.getOverlaySeconds(layout))) {
          // With overlay seconds 3, progress 4000 gives 4 > 3 and calls stop. Progress 3999 gives
          // 3, so it falls through to showOverlay.
          layout.player.stop();
        } else if (progress > 500) {
          layout.player.showOverlay();
        }
      }
    }
  }

  @Override
  public final void setLooping(final boolean looping) {
    // Sends 21, with arg1 100 when looping is true, only if no notice is pending, then marks
    // buffering so flushPendingBuffering later sends the matching 22.
    if (!VideoLayout.getState(layout).buffering) {
      if (looping) {
        Message msg = Message.obtain();
        msg.what = 21;
        msg.arg1 = 100;
        VideoLayout.getActivityHandler(layout).sendMessage(msg);
      } else {
        VideoLayout.getActivityHandler(layout).sendEmptyMessage(21);
      }
      VideoLayout.getState(layout).buffering = true;
    }
  }

  @Override
  public final void stop() {
    // Acts only after showOverlay set d, and clears it again.
    if(VideoLayout.getState(layout).overlayShown) {
      if(VideoLayout.getMode(layout) == 18) {
        if(VideoLayout.getOverlay(layout) != null) {
          if (VideoLayout.getOverlay(layout).isPreloaded()) {
            // Only the banner is hidden. The overlay view keeps the visibility that showOverlay
            // gave it.
            VideoLayout.getOverlay(layout).setBannerVisibility(VideoLayout.GONE);
            VideoLayout.getState(layout).overlayShown = false;
          }
        }
      }
    }
  }

  @Override
  public final void setFullscreen(final boolean fullscreen) {
    flushPendingBuffering();

    // Resumes only for true when the activity is not paused and the screen state is 3. Every other
    // combination pauses.
    // Modes other than 1001, 1002 and 18 only flush.
    if (18 == VideoLayout.getMode(layout) || 1002 == VideoLayout.getMode(layout)) {
      // The three pause branches do the same thing: VIDEO_PAUSED, paused layout shown, play
      // control shown and video paused. Resuming also hides the paused layout and shows the pause
      // control before startVideo.
      if (fullscreen) {
        if (!VideoLayout.isActivityPaused(layout)) {
          if (layout.getScreenState() != 3) {
            VideoLayout.getState(layout).videoState = VideoState.VIDEO_PAUSED;
            VideoLayout.getPausedLayout(layout).show();
            VideoLayout.getController(layout).setPlayControl();
            VideoLayout.getVideo(layout).pause();
          } else {
            VideoLayout.getState(layout).videoState = VideoState.VIDEO_PLAYING;
            VideoLayout.getPausedLayout(layout).hide();
            VideoLayout.getController(layout).setPauseControl();
            VideoLayout.startVideo(layout);
          }
        } else {
          VideoLayout.getState(layout).videoState = VideoState.VIDEO_PAUSED;
          VideoLayout.getPausedLayout(layout).show();
          VideoLayout.getController(layout).setPlayControl();
          VideoLayout.getVideo(layout).pause();
        }
      } else {
        VideoLayout.getState(layout).videoState = VideoState.VIDEO_PAUSED;
        VideoLayout.getPausedLayout(layout).show();
        VideoLayout.getController(layout).setPlayControl();
        VideoLayout.getVideo(layout).pause();
      }
    } else if (1001 == VideoLayout.getMode(layout)) {
      // Mode 1001 changes no paused layout or controller. It only switches videoState and starts
      // or pauses the video.
      if(!VideoLayout.isActivityPaused(layout) && layout.getScreenState() == 3) {
        VideoLayout.getState(layout).videoState = VideoState.VIDEO_PLAYING;
        VideoLayout.startVideo(layout);
      } else {
        VideoLayout.getState(layout).videoState = VideoState.VIDEO_PAUSED;
        VideoLayout.getVideo(layout).pause();
      }
    }
  }

  @Override
  public final void showControls() {
    // The inStreamControlsShown flag makes this run once. onComplete resets it unless the sub-mode
    // is 1000.
    if(!VideoLayout.getState(layout).inStreamControlsShown) {
      if(VideoLayout.getMode(layout)==1001) {
        if(null != layout.adLayout) {
          // The flag is set only when adLayout exists, so a call while adLayout is null can still
          // act later.
          layout.adLayout.showControls();
          VideoLayout.getState(layout).inStreamControlsShown = true;
        }
      }
    }
  }

  @Override
  public final void hideControls() {
    // While closing, only the video's close runs and layout sizing is skipped.
    if(VideoLayout.getState(layout).isClosing()) {
      if (VideoLayout.getVideo(layout) != null) {
        VideoLayout.getVideo(layout).close();
      }
    } else {
      // The layout is resized to the video's width and height. For modes 18 and 1002, the seek bar
      // maximum becomes the duration so the progress from updateBuffer fits its range.
      VideoLayout.setVideoSize(layout, VideoLayout.getVideo(layout).getWidth(), VideoLayout.getVideo(layout).getHeight());
      if (VideoLayout.getMode(layout) == 18
          || VideoLayout.getMode(layout) == 1002) {
        if (VideoLayout.getController(layout) != null) {
          VideoLayout.getController(layout).getSeekBar().setMax(VideoLayout.getVideo(layout).getDuration());
        }
      }
    }
  }

  @Override
  public final void onComplete() {
    // While closing, only close runs, as in hideControls.
    if(VideoLayout.getState(layout).isClosing()) {
      if (VideoLayout.getVideo(layout) != null) {
        VideoLayout.getVideo(layout).close();
      }
    } else {
      // Flushes before clearing controlsShown. The setFullscreen call below then finds the flag cleared and
      // sends no second 22.
      flushPendingBuffering();

      // Clearing controlsShown makes VideoTouchListener's next touch show the controls rather than
      // hide them.
      VideoLayout.getState(layout).controlsShown = false;
      if (VideoLayout.getMode(layout) == 1001) {
        layout.adLayout.setVisibility(VideoLayout.VISIBLE);
        layout.adLayout.reset();
        // Sub-mode 1000 shows the in-stream controls at once through showControls, which sets
        // inStreamControlsShown. Other sub-modes clear the flag so a later showControls call runs.
        if ( VideoLayout.getVideo(layout).subMode== 1000) {
          showControls();
        } else {
          VideoLayout.getState(layout).inStreamControlsShown = false;
        }
        layout.adLayout.setVolume(VideoLayout.getVideo(layout).getVolume());
        layout.adLayout.bringToFront();
        layout.adLayout.requestFocus();
      } else if (VideoLayout.getMode(layout) == 18 || VideoLayout.getMode(layout) == 1002) {
        // The controller is shown from the start with the pause control and the volume from the
        // video, and the paused layout is hidden.
        VideoLayout.getController(layout).setVisibility(VideoLayout.VISIBLE);
        VideoLayout.getController(layout).showFromStart();
        VideoLayout.getController(layout).setPauseControl();
        VideoLayout.getPausedLayout(layout).hide();
        VideoLayout.getController(layout).setVolume(VideoLayout.getVideo(layout).getVolume());
      }

      // true still pauses if the screen state is not 3.
      if(!VideoLayout.isActivityPaused(layout)) {
        setFullscreen(true);
      } else {
        setFullscreen(false);
      }

      VideoLayout.sendNotification(layout, 7);
    }
  }

  @Override
  public final void onError() {
    // Mode 1001 only hides adLayout. Other modes show the paused state and, when a controller
    // exists, move the seek bar to the full duration and show the play control.
    if (VideoLayout.getMode(layout) == 1001) {
      if(null != layout.adLayout) {
        layout.adLayout.setVisibility(VideoLayout.GONE);
      }
    } else {
      VideoLayout.getState(layout).videoState = VideoState.VIDEO_PAUSED;
      VideoLayout.getPausedLayout(layout).show();
      if (VideoLayout.getController(layout) != null) {
        VideoLayout.getController(layout).getSeekBar().setProgress(VideoLayout.getVideo(layout).getDuration());
        VideoLayout.getController(layout).setPlayControl();
      }
    }
  }

  @Override
  public final void onPrepared() {
    if (VideoLayout.getMode(layout) == 1001) {
      if(null != layout.adLayout) {
        layout.adLayout.setVisibility(VideoLayout.GONE);
      }
    } else {
      if (VideoLayout.getMode(layout) == 18 || VideoLayout.getMode(layout) == 1002) {
        if (VideoLayout.getController(layout) != null) {
          VideoLayout.getController(layout).setVisibility(VideoLayout.GONE);
        }
      }
    }
    // Runs in every mode after the mode-specific view is hidden.
    VideoLayout.getVideo(layout).onClickThrough(true);
  }

  @Override
  public final void onStart() {
    // Pauses in every mode: marks VIDEO_PAUSED, flushes any buffering notice, then pauses the
    // video.
    VideoLayout.getState(layout).videoState = VideoState.VIDEO_PAUSED;

    flushPendingBuffering();
    VideoLayout.getVideo(layout).pause();

    if (1002 == VideoLayout.getMode(layout) || 18 == VideoLayout.getMode(layout)) {
      // Only modes 1002 and 18 show the paused layout, and only with a controller do they show the
      // play control.
      VideoLayout.getPausedLayout(layout).show();
      if (VideoLayout.getController(layout) != null) {
        VideoLayout.getController(layout).setPlayControl();
      }
    }
  }

  @Override
  public final void release() {
    // A null state skips the fit entirely.
    if (VideoLayout.getState(layout) != null) {
      // Skipped while dragging. PlayerCommandHandler sets dragging with 104 and clears it with 105.
      if (!VideoLayout.getState(layout).dragging) {
        VideoLayout.getState(layout).fitVideo();
      }
    }
  }
}
